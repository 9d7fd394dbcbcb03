// Stands in for Google Play services' GoogleApiClient (obf. common.api.c_2) with its Builder (a_2),
// ConnectionCallbacks (b_2) and OnConnectionFailedListener (c_3). No Play services here: connect()
// always succeeds and reports it, posted on the main thread, to the registered callbacks.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private final Context context;
    private final List<b_2> connectionCallbacks;
    private boolean connected, connecting;

    c_2(Context context, List<b_2> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() { return context; }

    /** connect */
    public void e() {
        if (connected || connecting) return;
        connecting = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!connecting) return;
            connecting = false;
            connected = true;
            for (b_2 callback : new ArrayList<>(connectionCallbacks)) callback.a((Bundle) null);
        });
    }

    /** disconnect */
    public void g() {
        connected = false;
        connecting = false;
    }

    /** isConnected */
    public boolean i() { return connected; }

    /** isConnecting */
    public boolean j() { return connecting; }

    public static class a_2 {
        private final Context context;
        private final List<b_2> connectionCallbacks = new ArrayList<>();

        public a_2(Context context) { this.context = context; }

        public a_2 a(b_2 callbacks) { connectionCallbacks.add(callbacks); return this; }

        /** The connection never fails here, so the failure listener is not kept. */
        public a_2 a(c_3 listener) { return this; }

        public a_2 a(Api api) { return this; }

        public a_2 a(Api api, Object options) { return this; }

        /** build */
        public c_2 b() { return new c_2(context, connectionCallbacks); }
    }

    public interface b_2 {
        /** onConnected */
        void a(Bundle connectionHint);

        /** onConnectionSuspended */
        void a(int cause);
    }

    public interface c_3 {
        /** onConnectionFailed */
        void a(ConnectionResult result);
    }
}
