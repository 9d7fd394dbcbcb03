package com.elrovan.bus;

import com.lib.cache.CacheDefaults;
import com.lib.cache.KeyedCache;

/**
 * Provides shared instances of Cache objects
 */
public final class SharedCaches {
	/**
	 * Process-wide instances. The primary cache uses the DEFAULT settings and the secondary cache
	 * uses the no-argument constructor.
	 */
	private static final KeyedCache primaryCache   = new KeyedCache( CacheDefaults.DEFAULT );
	private static final KeyedCache secondaryCache = new KeyedCache();

	public static KeyedCache getPrimaryCache() {
		return primaryCache;
	}

	public static KeyedCache getSecondaryCache() {
		return secondaryCache;
	}

	/** The event bus the presenters register on (BasePresenter uses the secondary cache). */
	public static KeyedCache getInstance() {
		return secondaryCache;
	}
}
