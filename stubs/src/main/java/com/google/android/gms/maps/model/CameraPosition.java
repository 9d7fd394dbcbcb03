// Stands in for Google Maps' CameraPosition: target and zoom, equal by value.
package com.google.android.gms.maps.model;

/**
 * Has no tilt or bearing, which the real CameraPosition also holds.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) return false;
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && Float.compare(zoom, other.zoom) == 0;
    }

    @Override
    public int hashCode() { return target.hashCode() * 31 + Float.hashCode(zoom); }

    @Override
    public String toString() { return "CameraPosition{target=" + target + ", zoom=" + zoom + "}"; }
}
