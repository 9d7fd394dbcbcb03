// Stands in for Google Maps' OnMapReadyCallback (obf. maps.e_2).
package com.google.android.gms.maps;

public interface e_2 {
    /** onMapReady */
    void a(c_2 map);
}
