// Stands in for Google Play services' LocationRequest: a value holder read by the fused provider stand-in (h.b).
package com.google.android.gms.location;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = 102;
    private float smallestDisplacement;

    public LocationRequest() { }

    /**
     * No argument is checked here; the real setters throw IllegalArgumentException on a negative
     * interval or an unknown priority.
     */
    public LocationRequest setInterval(long millis) { interval = millis; return this; }

    public LocationRequest setFastestInterval(long millis) { fastestInterval = millis; return this; }

    public LocationRequest setPriority(int priority) { this.priority = priority; return this; }

    public LocationRequest setSmallestDisplacement(float meters) { smallestDisplacement = meters; return this; }

    long getFastestInterval() { return Math.min(interval, fastestInterval); }

    float getSmallestDisplacement() { return smallestDisplacement; }
}
