// Stands in for Google Maps' SupportMapFragment (obf. maps.g).
package com.google.android.gms.maps;

public class g extends SupportMapFragment {
    /** newInstance */
    public static g w() { return new g(); }

    /** getMapAsync */
    public void a(e_2 callback) { getMapAsync(map -> callback.a((c_2) map)); }
}
