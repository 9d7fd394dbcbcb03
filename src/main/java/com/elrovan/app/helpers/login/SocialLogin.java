/*
 * Prepares Facebook and Google login state for one LoginListener. The constructor stores the
 * current Facebook access token in facebookToken, or null when there is none. It also creates a
 * tracker whose callback overwrites facebookToken with each token it receives. It then builds
 * Google sign-in options and googleApiClient, but only when the context is an n. The public
 * listener field is what FacebookLoginCallback calls into.
 */
package com.elrovan.app.helpers.login;

import android.content.Context;
import android.support.v4.app.n;

import com.elrovan.app.ResourceIds;
import com.facebook.AccessToken;
import com.facebook.d_2;
import com.facebook.e_2;
import com.facebook.m;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.c_2;

public final class SocialLogin implements
        c_2.c_3 {
    public c_2 googleApiClient;
    public LoginListener listener;
    public String facebookToken;
    public d_2 tracker;
    public e_2 callbackManager;

    public SocialLogin(final Context context, LoginListener listener) {
        this.listener = listener;

        // facebook
        if (!m.a())
            m.a(context);
        this.facebookToken = AccessToken.getCurrentAccessToken() != null ? AccessToken.getCurrentAccessToken().getToken() : null;
        tracker = new d_2() {
            @Override
            protected void a(AccessToken currentAccessToken) {
                // Only facebookToken changes here; listener is not told, so nothing in this class
                // calls onTokenChanged.
                SocialLogin.this.facebookToken = currentAccessToken.getToken();
            }
        };
        // end facebook

        new StringBuilder("fb signature: ")
                .append(m.c(context));
        // Google login
        if( context instanceof n) {
            // Starts from DEFAULT_SIGN_IN, adds the server client id read from
            // google_server_client_id and requests the plus.login and plus.me scopes.
            GoogleSignInOptions options = new GoogleSignInOptions.a_2(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .a(context.getString(ResourceIds.StringIds.google_server_client_id))
                    .b()
                    .a(new Scope("https://www.googleapis.com/auth/plus.login"), new Scope("https://www.googleapis.com/auth/plus.me"))
                    .c();
            googleApiClient = new c_2.a_2(context)
                    .a(com.google.android.gms.auth.api.a_2.f, options)
                    .a(com.google.android.gms.plus.c_2.c).b();
        }
        // End Google login

    }

    /**
     * Google connection failures end here and are not passed on to listener.
     */
    @Override
    public void a(ConnectionResult result) {
        new StringBuilder("Has been an error connecting to Google:")
                .append(result.getErrorMessage());
    }
}
