// Stands in for Picasso 2.5.x BitmapHunter (shortened names); the real Picasso (with its cache and downloader) loads.
package com.e.loader;

import android.graphics.Bitmap;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;

public class c_2 {
    private final Picasso picasso;
    private final l action;

    private c_2(Picasso picasso, l action) {
        this.picasso = picasso;
        this.action = action;
    }

    /** forRequest; the cache and downloader are the ones the loader was built with */
    public static c_2 a(u loader, Picasso picasso, Cache cache, Downloader downloader, l action) {
        return new c_2(picasso, action);
    }

    /** hunt: loads on the calling (worker) thread */
    public Bitmap a() throws IOException {
        x request = action.request;
        return y.replay(picasso, request.uri, request.transformations, request.centerCrop,
                request.centerInside, action.memoryPolicy, action.networkPolicy, action.tag).get();
    }
}
