// Stands in for Google Play services' LocationListener (obf. location.f_2).
package com.google.android.gms.location;

import android.location.Location;

public interface f_2 {
    /** onLocationChanged */
    void a(Location location);
}
