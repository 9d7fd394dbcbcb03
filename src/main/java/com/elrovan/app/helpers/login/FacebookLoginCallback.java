/*
 * Passes a Facebook login outcome to the listener of the given SocialLogin: an error goes to
 * onError, and a result's token goes to onTokenReceived.
 */
package com.elrovan.app.helpers.login;

import com.facebook.g;
import com.facebook.j;

public final class FacebookLoginCallback implements g {
    final SocialLogin socialLogin;
    public FacebookLoginCallback(SocialLogin socialLogin){
        this.socialLogin=socialLogin;
    }

    @Override
    public void a(j error) {
        socialLogin.listener.onError(error);
    }

    @Override
    public void a( Object result ) {
        // Throws ClassCastException if the result is not a com.facebook.login.g.
        String token = ((com.facebook.login.g) result).a().getToken();
        new StringBuilder("Facebook token:")
                .append(token);
        socialLogin.listener.onTokenReceived(token);
    }
}
