// Stands in for Picasso 2.5.x Request (shortened names) and its Builder.
package com.e.loader;

import android.net.Uri;

import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

public class x extends Request {
    final Uri uri;
    final List<Transformation> transformations;
    final boolean centerCrop;
    final long started;

    x(a_2 data, long started) {
        this.uri = data.uri;
        this.transformations = new ArrayList<>(data.transformations);
        this.centerCrop = data.f;
        this.centerInside = data.g;
        this.started = started;
    }

    /** Request.Builder */
    public static class a_2 {
        final Uri uri;
        final List<Transformation> transformations = new ArrayList<>();
        /** centerCrop */
        public boolean f;
        /** centerInside */
        public boolean g;

        a_2(Uri uri) {
            this.uri = uri;
        }

        /** hasImage */
        public boolean a() {
            // Only the uri counts here; Picasso's hasImage also accepts a nonzero resource id.
            return uri != null;
        }
    }
}
