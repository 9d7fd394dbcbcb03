// Stands in for Google Maps' BitmapDescriptor (obf. model.a_2): a marker icon; null bitmap = the default marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class a_2 {
    private final Bitmap bitmap;

    a_2(Bitmap bitmap) { this.bitmap = bitmap; }

    public Bitmap getBitmap() { return bitmap; }
}
