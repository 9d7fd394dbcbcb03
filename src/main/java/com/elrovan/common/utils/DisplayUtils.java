package com.elrovan.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Provides access to methods for getting information from the display
 */
public final class DisplayUtils {
	/**
	 * @return the converted pixels
	 */
	public static int dpToPixels( final Context context, final int dp ) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Uses the physical horizontal dpi, not the density bucket. For example, 10 dp at 320 xdpi
		// gives 20 px.
		int pixels             = Math.round( dp * ( metrics.xdpi / DisplayMetrics.DENSITY_DEFAULT ) );

		return pixels;
	}
}
