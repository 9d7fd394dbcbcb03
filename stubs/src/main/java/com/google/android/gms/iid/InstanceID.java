// Stands in for Google Play services' InstanceID: getToken returns the registration token for the sender and
// scope, made once per install and kept in SharedPreferences (no network here).
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {
    private final Context context;

    private InstanceID(Context context) { this.context = context; }

    public static InstanceID getInstance(Context context) {
        Context app = context.getApplicationContext();
        return new InstanceID(app != null ? app : context);
    }

    public String getToken(String authorizedEntity, String scope) throws IOException {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.iid", Context.MODE_PRIVATE);
        String key = "token|" + authorizedEntity + "|" + scope;
        synchronized (InstanceID.class) {
            String token = prefs.getString(key, null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "") + ":" + authorizedEntity;
                if (!prefs.edit().putString(key, token).commit()) throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            return token;
        }
    }
}
