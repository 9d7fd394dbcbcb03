// Stands in for Google Maps' MarkerOptions: a value holder (position, anchor, icon).
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    private float anchorU = 0.5f, anchorV = 1.0f;
    private a_2 icon;

    public MarkerOptions() { }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }

    public MarkerOptions icon(a_2 icon) { this.icon = icon; return this; }

    public LatLng getPosition() { return position; }

    public float getAnchorU() { return anchorU; }

    public float getAnchorV() { return anchorV; }

    public a_2 getIcon() { return icon; }
}
