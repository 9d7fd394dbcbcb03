/*
 * Keeps one shared tracker that owns a c_2 client, built on the first getInstance call with the
 * tracker passed to both registration calls, and pushes each Location it receives to
 * locationCallback. startLocationUpdates sets tracking and requests high-accuracy updates once
 * apiClient.i() holds and permission exists; otherwise it calls apiClient.e() unless j() holds.
 * While tracking, the overridden a(Bundle) reports permission through permissionCallback, and
 * a(Location) flags whether the fix moved more than 50 m. tracking means updates are wanted;
 * updatesActive means a request is outstanding.
 */
package com.elrovan.shopper.helpers.d;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;

import com.elrovan.common.utils.GeoUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.c_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.f_2;
import com.google.android.gms.location.h;
import com.google.android.gms.maps.model.LatLng;

public final class LocationTracker implements c_2.b_2, c_2.c_3, f_2 {
    private static LocationTracker instance = null;

    public boolean tracking, updatesActive;

    private c_2 apiClient;
    private Context context;

    /**
     * The previous fix; each a(Location) compares against it and then replaces it.
     */
    public Location lastLocation;

    /**
     * Compared case-insensitively by startForTag and stopForTag; a null tag matches any tag.
     */
    public String pendingTag = null;

    public PermissionCallback permissionCallback;
    public LocationCallback locationCallback;

    public interface PermissionCallback {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    public interface LocationCallback {
        void onLocationResult(Location location, boolean updateMap);
    }

    public static boolean hasLocationPermission(Context context) {
        // Either fine or coarse permission is enough here, unlike the check in a(Bundle).
        return android.support.v4.app.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                android.support.v4.app.a_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker();
            if (instance.apiClient == null) {
                instance.apiClient = new c_2.a_2(context)
                        .a((c_2.b_2) instance)
                        .a((c_2.c_3) instance)
                        .a(h.a)
                        .b();
            }
        }
        // The context is replaced on every call, while apiClient keeps the context of the first
        // call.
        instance.context = context;
        return instance;
    }

    public final void resumeLocationUpdates() {
        // Does nothing until startLocationUpdates has set tracking.
        if (this.tracking) {
            if (apiClient.i() && !this.updatesActive) {
                startLocationUpdates();
            } else if (!apiClient.j()) {
                apiClient.e();
            } else if (lastLocation != null){
                // Replays the stored fix; since it is compared with itself, the callback gets
                // updateMap false.
                a(lastLocation);
            }
        }
    }

    public final void startForTag(String pendingTag) {
        // Matches when either tag is null or both are equal ignoring case, such as "Map" and
        // "map".
        if (pendingTag == null || this.pendingTag == null || pendingTag.equalsIgnoreCase(this.pendingTag)) {
            stopLocationUpdates();
        }
    }

    public final void stopForTag(String pendingTag) {
        if (pendingTag == null || this.pendingTag == null || pendingTag.equalsIgnoreCase(this.pendingTag)) {
            disconnectClient();
        }
    }

    @Override
    public final void a(Bundle connectionHint) {
        if (!tracking) {
            startForTag(this.pendingTag);
        } else if (this.permissionCallback != null) {
            // Both permissions are required here
            if (android.support.v4.app.a_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && android.support.v4.app.a_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                this.permissionCallback.onPermissionGranted();
            } else {
                this.permissionCallback.onPermissionDenied();
            }
        }
    }

    /**
     * Starting the location updates
     */
    public final void startLocationUpdates() throws SecurityException {
        this.tracking = true;

        // updatesActive prevents a second request while one is outstanding.
        if (!this.updatesActive) {
            if (this.apiClient.i()) {
                if (hasLocationPermission(context)) {
                    this.updatesActive = true;
                    final com.google.android.gms.location.c_2 locationApi = com.google.android.gms.location.h.b;
                    final c_2 apiClient = this.apiClient;
                    final LocationRequest request = new LocationRequest();
                    // Updates every 2 s, at most every 1 s, and only after a displacement of 1000
                    // m.
                    request.setInterval(2000L);
                    request.setFastestInterval(1000L);
                    request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    request.setSmallestDisplacement(1000.0F);
                    locationApi.a(apiClient, request, this);
                }
            } else if (!apiClient.j()) {
                apiClient.e();
            }
        }
    }

    @Override
    public final void a(int cause) {
    }

    @Override
    public final void a(ConnectionResult result) {
    }

    @Override
    public final void a(Location location) {
        final boolean shouldbeUpdated;

        if (this.lastLocation == null) {
            shouldbeUpdated = true;
        } else {
            // Compares with the previous fix, not the last one that returned true, so a run of 30
            // m steps never exceeds 50 m and each step gets false; the first fix always gets true.
            shouldbeUpdated = GeoUtils.distanceBetween(
                    new LatLng(this.lastLocation.getLatitude(), this.lastLocation.getLongitude()),
                    new LatLng(location.getLatitude(), location.getLongitude()),
                    GeoUtils.DistanceUnit.METERS) > 50.0F;
        }

        this.lastLocation = location;

        // locationCallback must be set before updates arrive.
        this.locationCallback.onLocationResult(location, shouldbeUpdated);

        final StringBuilder sb = new StringBuilder("LocationHelper - Location changed: ");
        sb.append(location.getLatitude());
        sb.append(",");
        sb.append(location.getLongitude());
    }

    private void stopLocationUpdates() {
        // Cleared even when apiClient.i() is false, so a later startLocationUpdates can request
        // again.
        this.updatesActive = false;

        if (this.apiClient.i()) {
            final com.google.android.gms.location.c_2 locationApi = com.google.android.gms.location.h.b;
            final c_2 apiClient = this.apiClient;
            locationApi.a(apiClient, this);
        }
    }

    private void disconnectClient() {
        // g() is called only when i() or j() holds.
        if (this.apiClient.i() || this.apiClient.j()) {
            this.apiClient.g();
        }
    }
}
