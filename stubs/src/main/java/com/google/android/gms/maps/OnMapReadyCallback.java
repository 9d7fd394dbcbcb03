// Stands in for Google Maps' OnMapReadyCallback (plain name).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
