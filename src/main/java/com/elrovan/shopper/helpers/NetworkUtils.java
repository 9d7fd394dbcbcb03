package com.elrovan.shopper.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity of the active network.
 */
public final class NetworkUtils {

    /**
     * Values of getConnectionType. Only connected and not connected are told apart: WIFI is the
     * connected state as well, so a caller asking for Wi-Fi accepts any connection.
     */
    public static final class ConnectionType {
        public static final int NOT_CONNECTED = 0;
        public static final int CONNECTED = 1;
        public static final int WIFI = CONNECTED;
    }

    public static int getConnectionType(Context context) {
        return isConnected(context) ? ConnectionType.CONNECTED : ConnectionType.NOT_CONNECTED;
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }
}
