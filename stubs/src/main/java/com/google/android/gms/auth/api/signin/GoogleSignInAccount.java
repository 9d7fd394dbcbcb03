// Stands in for Google Sign-In's GoogleSignInAccount: the signed-in account a GoogleSignInResult hands back.
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInAccount {
    private final String serverAuthCode;

    GoogleSignInAccount(String serverAuthCode) { this.serverAuthCode = serverAuthCode; }

    public String getServerAuthCode() { return serverAuthCode; }
}
