// Stands in for Picasso 2.5.x MemoryPolicy (shortened names); c is the policy's bit.
package com.e.loader;

public enum q {
    NO_CACHE(1);

    public final int c;

    q(int bit) {
        c = bit;
    }
}
