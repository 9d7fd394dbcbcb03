// Stands in for Picasso 2.5.x Utils (shortened names).
package com.e.loader;

import android.os.Looper;

import com.squareup.picasso.Transformation;

public final class af {

    /** checkNotMain */
    public static void a() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Method call should not happen from the main thread.");
        }
    }

    /** createKey */
    public static String a(x request, StringBuilder builder) {
        // Unlike Picasso's createKey, this appends no rotation or resize entries.
        builder.append(request.uri).append('\n');
        if (request.centerCrop) {
            builder.append("centerCrop\n");
        } else if (request.centerInside) {
            builder.append("centerInside\n");
        }
        for (Transformation transformation : request.transformations) {
            builder.append(transformation.key()).append('\n');
        }
        return builder.toString();
    }
}
