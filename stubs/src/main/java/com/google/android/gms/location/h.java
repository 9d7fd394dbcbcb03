// Stands in for Google Play services' LocationServices (obf. location.h): a is the Api token, b the fused
// location provider, here backed by android.location.LocationManager: a request first hands over the newest
// last known fix, then the updates of the GPS and network providers on the main looper.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

public final class h {
    public static final Api a = new Api("LocationServices.API");
    public static final c_2 b = new Fused();

    private h() { }

    private static final class Fused implements c_2 {
        private final Map<f_2, LocationListener> listeners = new HashMap<>();

        @Override
        public void a(com.google.android.gms.common.api.c_2 client, LocationRequest request, f_2 listener) {
            a(client, listener);
            // The client is used only for its context; the real API throws IllegalStateException
            // when the client is not connected yet.
            LocationManager manager = (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            LocationListener forward = listener::a;
            listeners.put(listener, forward);
            Location last = null;
            for (String provider : manager.getAllProviders()) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (last == null || fix.getTime() > last.getTime())) last = fix;
            }
            Handler main = new Handler(Looper.getMainLooper());
            if (last != null) {
                Location first = last;
                main.post(() -> { if (listeners.get(listener) == forward) listener.a(first); });
            }
            for (String provider : manager.getAllProviders()) {
                if (LocationManager.GPS_PROVIDER.equals(provider) || LocationManager.NETWORK_PROVIDER.equals(provider)) {
                    // Both GPS and network providers are asked, whatever the priority, at the
                    // fastest interval, whereas the real fused provider picks its sources by
                    // priority.
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), request.getSmallestDisplacement(), forward, Looper.getMainLooper());
                }
            }
        }

        @Override
        public void a(com.google.android.gms.common.api.c_2 client, f_2 listener) {
            LocationListener forward = listeners.remove(listener);
            if (forward != null) {
                ((LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(forward);
            }
        }
    }
}
