// Stands in for Google Maps' Marker: a marker kept in its map's marker list, with a unique id.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final String id;
    private final MarkerOptions options;
    private final List<Marker> owner;

    public Marker(String id, MarkerOptions options, List<Marker> owner) {
        this.id = id;
        this.options = options;
        this.owner = owner;
    }

    /** remove */
    public void a() { owner.remove(this); }

    /** getId */
    public String b() { return id; }

    public LatLng getPosition() { return options.getPosition(); }

    public MarkerOptions getOptions() { return options; }
}
