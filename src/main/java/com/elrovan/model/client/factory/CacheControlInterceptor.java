/*
 * Puts a fixed Cache-Control value on each result of the chain: with maxAge 60, the value is
 * "max-age=60, only-if-cached, max-stale=0".
 */
package com.elrovan.model.client.factory;

import c.aa;
import c.s;

import java.io.IOException;
import java.util.Locale;

final class CacheControlInterceptor implements s {

    private final int maxAge;

    CacheControlInterceptor(int maxAge) {
        this.maxAge = maxAge;
    }

    @Override
    public aa a(s.a_2 chain) throws IOException {
        return chain.a(chain.a())
                .c()
                .a("Cache-Control", String.format(Locale.getDefault(),
                        "max-age=%d, only-if-cached, max-stale=%d", maxAge, 0))
                .a();
    }
}
