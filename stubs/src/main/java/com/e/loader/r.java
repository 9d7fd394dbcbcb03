// Stands in for Picasso 2.5.x NetworkPolicy (shortened names); d is the policy's bit.
package com.e.loader;

public enum r {
    NO_CACHE(1);

    public final int d;

    r(int bit) {
        d = bit;
    }
}
