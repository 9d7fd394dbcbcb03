// Stands in for Google Maps' CameraUpdateFactory (obf. maps.b_2).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {
    private b_2() { }

    /** newLatLngZoom */
    public static CameraUpdate a(LatLng target, float zoom) { return CameraUpdateFactory.newLatLngZoom(target, zoom); }
}
