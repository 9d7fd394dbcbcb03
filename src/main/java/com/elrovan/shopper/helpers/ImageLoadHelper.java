/*
 * Two static wrappers start an image load into an ImageView for a given URL, and they differ only
 * in that loadImageWithFade sets the request's c flag before a(target, null) is called.
 */
package com.elrovan.shopper.helpers;

import android.content.Context;
import android.widget.ImageView;

import com.e.loader.u;
import com.e.loader.y;

public final class ImageLoadHelper {

    public static void loadImageWithFade(Context context, ImageView target, String url){
        // A null or empty URL does nothing, so the ImageView keeps whatever it already shows.
        if(url != null && url.length() > 0) {
            y imgRequest = u.a(context).a(url);
            imgRequest.c = true;
            imgRequest.a(target, null);
        }
    }

    public static void loadImageImmediate(Context context, ImageView target, String url){
        if(url != null && url.length() > 0){
            u.a(context).a(url).a(target, null);
        }
    }

}
