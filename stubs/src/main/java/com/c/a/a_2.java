// Stands in for Flurry's FlurryAgent (shortened names): accepts the calls and sends nothing.
package com.c.a;

import android.content.Context;

import java.util.Map;

public final class a_2 {

    /** setVersionName */
    public static void a(String versionName) {
    }

    /** setUserId */
    public static void c(String userId) {
    }

    /** logEvent */
    public static void b(String eventName) {
    }

    /** logEvent with parameters */
    public static void a(String eventName, Map<String, String> parameters) {
    }

    /** onStartSession */
    public static void a(Context context) {
    }

    /** onEndSession */
    public static void b(Context context) {
    }

    /** FlurryAgent.Builder */
    public static final class a_3 {

        /** withLogEnabled */
        public a_3 a(boolean logEnabled) {
            return this;
        }

        /** build */
        public void a(Context context, String apiKey) {
        }
    }
}
