// Stand-in for Otto's bus setting (identifier / ThreadEnforcer) passed to com.lib.cache.KeyedCache; no visible effect.
package com.lib.cache;

public final class CacheDefaults {
    public static final CacheDefaults DEFAULT = new CacheDefaults();

    private CacheDefaults() {
    }
}
