package com.elrovan.common.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Registers bitmaps in memory in order to reduce network and processing overhead.
 */
public final class BitmapMemoryCache {
	private static BitmapMemoryCache instance;
	private        LruCache<String, Bitmap> cache;

	public static BitmapMemoryCache getInstance() {
		if ( instance == null ) {
			instance = new BitmapMemoryCache();
		}

		return instance;
	}

	public BitmapMemoryCache() {
		// Get max available VM memory, measured in KB
		final int maxMemory = (int)( Runtime.getRuntime().maxMemory() / 1024 );

		// Use 1/8th of the available memory for this memory cache
		final int cacheSize = maxMemory / 8;

		cache = new LruCache<String, Bitmap>( cacheSize ) {
			@Override
			protected int sizeOf( String key, Bitmap bitmap ) {
				// Measured in KB
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public void put( String location, Bitmap bitmap ) {
		// Keeps the existing entry for a key and ignores the new bitmap. The get call also marks
		// that entry recently used.
		if ( get( location ) == null ) {
			cache.put( location, bitmap );
		}
	}

	public Bitmap get( String location ) {
		return cache.get( location );
	}
}
