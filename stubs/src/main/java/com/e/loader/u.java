// Stands in for Picasso 2.5.x Picasso (shortened names); the real com.squareup.picasso.Picasso does the loading.
package com.e.loader;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Cache;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

public class u extends ImageLoader {
    private static volatile u singleton;

    /** The real loader that dispatches the requests. */
    public final Picasso f;
    /** Its memory cache. */
    public final Cache g;
    /** Its downloader. */
    public final Downloader h;

    private u(Context context) {
        g = new LruCache(context);
        h = new UrlConnectionDownloader(context);
        f = new Picasso.Builder(context).memoryCache(g).downloader(h).build();
    }

    /** with */
    public static u a(Context context) {
        if (singleton == null) {
            synchronized (u.class) {
                if (singleton == null) {
                    singleton = new u(context.getApplicationContext());
                }
            }
        }
        return singleton;
    }

    /** load */
    public y a(String path) {
        if (path == null) {
            return new y(this, null);
        }
        if (path.trim().length() == 0) {
            throw new IllegalArgumentException("Path must not be empty.");
        }
        return new y(this, Uri.parse(path));
    }
}
