// Stands in for Google Sign-In's GoogleSignInApi (the type of Auth.GoogleSignInApi). There is no Google account
// here: the account is the one named by the system property signin.google.email; unset means the user cancelled.
// Its e-mail is handed back as the server auth code, which the backend stand-in accepts as a Google login.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.c_2;

public final class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent(c_2 client) {
        return new Intent(ACTION_SIGN_IN).setPackage(client.getContext().getPackageName());
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String email = System.getProperty("signin.google.email");
        return new GoogleSignInResult(email == null || email.isEmpty() ? null : new GoogleSignInAccount(email));
    }
}
