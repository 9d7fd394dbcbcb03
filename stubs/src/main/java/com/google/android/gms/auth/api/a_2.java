// Stands in for Google Play services' Auth (obf. auth.api.a_2): its field f is the Google Sign-In Api token.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class a_2 {
    public static final Api f = new Api("Auth.GOOGLE_SIGN_IN_API");

    private a_2() { }
}
