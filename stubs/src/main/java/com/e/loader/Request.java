// Stands in for Picasso 2.5.x Request under its readable name, as ImageRequestHandler reads it.
package com.e.loader;

import android.graphics.Bitmap;

public class Request {
    public Bitmap.Config config;
    public boolean centerInside;
    int targetWidth;
    int targetHeight;

    public boolean hasSize() {
        return targetWidth != 0 || targetHeight != 0;
    }
}
