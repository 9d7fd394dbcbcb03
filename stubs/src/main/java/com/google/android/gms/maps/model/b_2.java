// Stands in for Google Maps' BitmapDescriptorFactory (obf. model.b_2).
package com.google.android.gms.maps.model;

public final class b_2 {
    private b_2() { }

    /** defaultMarker */
    public static a_2 a() { return new a_2(null); }
}
