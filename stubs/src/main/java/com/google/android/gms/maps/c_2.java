// Stands in for Google Maps' GoogleMap (obf. maps.c_2); the same map as GoogleMap.
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class c_2 extends GoogleMap {
    c_2(Context context) { super(context); }

    /** addMarker */
    public Marker a(MarkerOptions options) { return addMarker(options); }
}
