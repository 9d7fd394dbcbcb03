// Stands in for Google Play services' FusedLocationProviderApi (obf. location.c_2).
package com.google.android.gms.location;

public interface c_2 {
    /** requestLocationUpdates */
    void a(com.google.android.gms.common.api.c_2 client, LocationRequest request, f_2 listener);

    /** removeLocationUpdates */
    void a(com.google.android.gms.common.api.c_2 client, f_2 listener);
}
