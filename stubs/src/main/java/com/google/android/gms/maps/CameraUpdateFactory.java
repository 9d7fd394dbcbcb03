// Stands in for Google Maps' CameraUpdateFactory (plain name).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/**
 * Works without any map set up first, unlike the real factory, which throws before maps are
 * initialized.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() { }

    public static CameraUpdate newLatLng(LatLng target) { return new CameraUpdate(target, Float.NaN, null); }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) { return new CameraUpdate(target, zoom, null); }

    /** newLatLngBounds without padding */
    public static CameraUpdate a(LatLngBounds bounds) { return new CameraUpdate(null, Float.NaN, bounds); }

    /** zoomTo */
    public static CameraUpdate a(float zoom) { return new CameraUpdate(null, zoom, null); }
}
