/*
 * Forwards analytics calls to com.c.a.a_2, gating every method but logId on the allow_flurry
 * boolean resource, which is read again on each call.
 */
package com.elrovan.shopper.helpers.a;

import android.content.Context;

import com.elrovan.common.utils.HashUtils;
import com.elrovan.shopper.R;

import java.util.HashMap;
import java.util.Map;

public final class Analytics {

    public static void logId(long id) {
        // The id is sent as the SHA-256 of its decimal string, so 42 hashes "42", and this call
        // ignores the resource flag.
        com.c.a.a_2.c(HashUtils.sha256(String.valueOf(id)));
    }

    public static void logEvent(Context context, String eventName) {
        if (isAnalyticsEnabled(context)) {
            com.c.a.a_2.b(eventName);
        }
    }

    public static void logScreen(Context context, String screenName) {
        if (isAnalyticsEnabled(context)) {
            // Screen names go through the same b call as logEvent.
            com.c.a.a_2.b(screenName);
        }
    }

    public static void logEventWithParams(Context context, String eventName, Map<String, String> params) {
        if (isAnalyticsEnabled(context)) {
            com.c.a.a_2.a(eventName, params);
        }
    }

    public static void logEventWithData(Context context, String eventName, String data) {
        if (isAnalyticsEnabled(context)) {
            Map<String, String> publication = new HashMap<>();
            // Wraps the single value under the key extra_data.
            publication.put("extra_data", data);
            com.c.a.a_2.a(eventName, publication);
        }
    }

    public static boolean isAnalyticsEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.allow_flurry);
    }
}
