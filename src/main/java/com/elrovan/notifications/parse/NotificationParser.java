/*
 * Maps each Result of a NotificationsResponse to a Notification, re-encoding its notification data
 * with Gson and reading it back as a JSONObject.
 */
package com.elrovan.notifications.parse;

import com.elrovan.model.client.api.notifications.responses.NotificationsResponse;
import com.elrovan.model.client.api.notifications.responses.Result;
import com.elrovan.model.entities.Notification;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationParser {

    public static List<Notification> parse(NotificationsResponse response) {
        final Gson gson = new Gson();

        final List<Notification> all = new ArrayList<>();
        // Starts at -1 because it is incremented at the top of each pass, so the first result gets
        // index 0 and skipped results still advance it.
        int i = -1;
        for(final Result r: response.getResults()) {
            i++;
            final JSONObject dataObject;
            try {
                String json = gson.toJson(r.getNotificationData());
                dataObject = new JSONObject(json);
            } catch (JSONException e) {
                new StringBuilder()
                        .append("Error parsing json data of notification")
                        .append('[').append(":" +i).append(']').append(" : ")
                        .append(r.getNotificationId())
                        .toString();
                continue;// next notification
            }

            all.add(new Notification(r.getNotificationId(),
                    r.getNotificationTypeId(),
                    dataObject,
                    r.getIsRead(),
                    r.getCreationTime()));
        }
        // A new list is built on each call, and an empty results list gives an empty list.
        return all;

    }
}
