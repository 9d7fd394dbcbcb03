// Stands in for the Facebook SDK's AccessTokenTracker (obf. com.facebook.d_2): tracks from construction until
// stopped and hears each new current access token.
package com.facebook;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class d_2 {
    private static final Set<d_2> TRACKERS = Collections.newSetFromMap(new WeakHashMap<>());

    public d_2() {
        synchronized (TRACKERS) { TRACKERS.add(this); }
    }

    /** stopTracking */
    public void a() {
        synchronized (TRACKERS) { TRACKERS.remove(this); }
    }

    /** onCurrentAccessTokenChanged */
    protected abstract void a(AccessToken currentAccessToken);

    static void changed(AccessToken token) {
        ArrayList<d_2> trackers;
        synchronized (TRACKERS) { trackers = new ArrayList<>(TRACKERS); }
        for (d_2 tracker : trackers) tracker.a(token);
    }
}
