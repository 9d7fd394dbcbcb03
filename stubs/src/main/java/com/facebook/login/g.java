// Stands in for the Facebook SDK's LoginResult (obf. com.facebook.login.g).
package com.facebook.login;

import com.facebook.AccessToken;

public final class g {
    private final AccessToken accessToken;

    g(AccessToken accessToken) { this.accessToken = accessToken; }

    /** getAccessToken */
    public AccessToken a() { return accessToken; }
}
