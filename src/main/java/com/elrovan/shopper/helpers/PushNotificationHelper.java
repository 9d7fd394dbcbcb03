/*
 * Handles a launch Bundle that came from a push notification. When the Bundle is marked fromPush
 * and carries a notification id, it logs a click event with the notification type if Analytics is
 * enabled, and then starts MarkReadTask for that id.
 */
package com.elrovan.shopper.helpers;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.g.h;

import com.elrovan.notifications.read.MarkReadTask;
import com.elrovan.shopper.helpers.a.Analytics;

import java.util.HashMap;
import java.util.Map;

public final class PushNotificationHelper {

    public static void handleNotificationExtras(Context context, Bundle bundle){
        boolean launchFromNotification = bundle != null && bundle.getBoolean("fromPush", false) ;
        if(launchFromNotification) {
            // -1 stands for a missing id; only ids of 0 or more are processed, so a push without
            // an id is ignored entirely.
            long notificationId = bundle.getLong("notification_id", -1L);
            // No default is given here, so a missing type reads as 0.
            long notificationType = bundle.getLong("notification_type");
            if (notificationId > -1L) {
                h<String, String> analytics = new h<>("notification_type", String.valueOf(notificationType));
                if (Analytics.isAnalyticsEnabled(context)) {
                    Map<String, String> params = new HashMap<>();
                    params.put(analytics.a, analytics.b);
                    com.c.a.a_2.a("puhs_notification_clicked", params);
                }
                // This task runs whether or not analytics is enabled.
                new MarkReadTask(context, notificationId).execute();
            }
        }
    }

}
