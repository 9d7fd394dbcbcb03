// Stands in for Google Maps' BitmapDescriptorFactory (plain name).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() { }

    public static a_2 fromBitmap(Bitmap bitmap) { return new a_2(bitmap); }
}
