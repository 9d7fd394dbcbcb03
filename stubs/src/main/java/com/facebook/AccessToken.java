// Stands in for the Facebook SDK's AccessToken. The current token is kept in the SDK context's SharedPreferences
// (none until a login sets one); setting it tells the live AccessTokenTrackers (d_2).
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public final class AccessToken {
    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        SharedPreferences prefs = prefs();
        String token = prefs == null ? null : prefs.getString("token", null);
        return token == null ? null : new AccessToken(token, new Date(prefs.getLong("expires", 0L)));
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        SharedPreferences prefs = prefs();
        if (prefs == null) throw new FacebookException("The SDK has not been initialized");
        prefs.edit().putString("token", accessToken.token).putLong("expires", accessToken.expires.getTime()).apply();
        d_2.changed(accessToken);
    }

    private static SharedPreferences prefs() {
        Context context = m.context;
        return context == null ? null : context.getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE);
    }

    public String getToken() { return token; }

    public Date getExpires() { return expires; }
}
