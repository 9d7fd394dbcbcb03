/*
 * Holds the id, numeric type, read flag, message text and raw JSON payload of one notification in
 * public mutable fields, which the constructor fills and callers then read or change directly,
 * with no validation.
 */
package com.elrovan.shopper.notifications.entities.helpers;

import org.json.JSONObject;

/**
 * Plain holder of the data of a notification.
 */

public final class NotificationData {

    public long notificationId;
    public int notificationType;
    public boolean read;
    public String message;
    public JSONObject payload;


    public NotificationData(
            final long notificationId,
            final int notificationType,
            final boolean read,
            final String message,
            final JSONObject payload) {

        this.notificationId = notificationId;
        this.notificationType = notificationType;
        this.read = read;
        this.message = message;
        this.payload = payload;
    }
}
