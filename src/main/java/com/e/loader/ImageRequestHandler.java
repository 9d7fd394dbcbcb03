/*
 * Base for loaders that turn a Request into an image: subclasses accept requests through canHandle
 * and return from load a Result2 holding either a decoded bitmap or an open stream, plus its
 * source and rotation. The static helpers prepare decoding in order: createBitmapOptions requests
 * a bounds-only pass when the request has a target size, that decode fills outWidth and outHeight,
 * and configureSampleSize then sets inSampleSize and clears the bounds flag so the next decode
 * yields pixels.
 */
package com.e.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.NetworkInfo;

import java.io.IOException;
import java.io.InputStream;

public abstract class ImageRequestHandler {
	public static final class Result2 {
		final Bitmap bitmap;
		final InputStream stream;
		final ImageLoader.LoadedFrom loadedFrom;
		final int rotation;

		/**
		 * Constructor for a result containing a bitmap
		 */
		public Result2(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
			this(Preconditions.checkNotNull(bitmap, "bitmap == null"), null, loadedFrom, 0);
		}

		/**
		 * Constructor for a result containing an InputStream
		 */
		public Result2(InputStream stream, ImageLoader.LoadedFrom loadedFrom) {
			this(null, Preconditions.checkNotNull(stream, "stream == null"), loadedFrom, 0);
		}

		/**
		 * Both public constructors land here with rotation 0; the XOR test rejects a result
		 * holding both a bitmap and a stream, or neither.
		 */
		Result2(Bitmap bitmap, InputStream stream, ImageLoader.LoadedFrom loadedFrom, int rotation) {
			// Exactly one of bitmap and stream must be set
			if (!((stream == null) ^ (bitmap == null))) {
				throw new AssertionError();
			}
			this.bitmap = bitmap;
			this.stream = stream;
			this.loadedFrom = Preconditions.checkNotNull(loadedFrom, "loadedFrom == null");
			this.rotation = rotation;
		}
	}

	public abstract boolean canHandle(Request request);

	public abstract Result2 load(Request request) throws IOException;

	/**
	 * Defaults for subclasses to override: no rotation, no retry and no network support.
	 */
	int getRotation() {
		return 0;
	}

	boolean shouldRetry() {
		return false;
	}

	boolean isNetworkSupported(NetworkInfo info) {
		return false;
	}

	static BitmapFactory.Options createBitmapOptions(Request request) {
		boolean justBounds = request.hasSize();
		boolean hasConfig = request.config != null;
		// Stays null when the request has neither a size nor a config, so callers must accept
		// null; isJustDecodeBounds treats null as false.
		BitmapFactory.Options options = null;
		if (justBounds || hasConfig) {
			options = new BitmapFactory.Options();
			options.inJustDecodeBounds = justBounds;
			if (hasConfig) {
				options.inPreferredConfig = request.config;
			}
		}
		return options;
	}

	static boolean isJustDecodeBounds(BitmapFactory.Options options) {
		return options != null && options.inJustDecodeBounds;
	}

	static void configureSampleSize(int resizeWidth, int resizeHeight, BitmapFactory.Options options,
	        Request request) {

		int sampleWidth = options.outWidth;
		int sampleHeight = options.outHeight;

		computeSampleSize(resizeWidth, resizeHeight, sampleWidth, sampleHeight, options, request);
	}

	static void computeSampleSize(int resizeWidth, int resizeHeight, int sampleWidth, int sampleHeight,
	        BitmapFactory.Options options, Request request) {

		int sampleSize = 1;
		if (sampleHeight > resizeHeight || sampleWidth > resizeWidth) {

			// A zero target dimension leaves that side unconstrained, so only the other ratio
			// counts.
			if (resizeHeight == 0) {
				sampleSize = (int) Math.floor((float) sampleWidth / (float) resizeWidth);
			} else if (resizeWidth == 0) {
				sampleSize = (int) Math.floor((float) sampleHeight / (float) resizeHeight);
			} else {
				final int heightRatio = (int) Math.floor((float) sampleHeight / (float) resizeHeight);
				final int widthRatio = (int) Math.floor((float) sampleWidth / (float) resizeWidth);
				// Example: a 4000x3000 image for 1000x1000 gives heightRatio 3 and widthRatio 4;
				// centerInside takes 4, giving 1000x750, which fits inside, otherwise 3, giving
				// 1333x1000, which covers the target.
				sampleSize = request.centerInside ? Math.max(heightRatio, widthRatio) : Math.min(heightRatio, widthRatio);
			}

		}
		options.inSampleSize = sampleSize;
		options.inJustDecodeBounds = false;
	}
}
