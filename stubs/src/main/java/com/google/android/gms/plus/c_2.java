// Stands in for Google Play services' Plus (obf. plus.c_2): its field c is the Plus Api token.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;

public final class c_2 {
    public static final Api c = new Api("Plus.API");

    private c_2() { }
}
