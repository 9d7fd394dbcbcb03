/*
 * Holds one notification's id, int type code, JSON payload, read flag and message, and
 * NotificationsEvent groups a list of them.
 */
package com.elrovan.model.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Mutable holder with public fields and no validation. payload and message may be null.
 */
public final class Notification {

    public long id;
    public int type;
    public JSONObject payload;
    public boolean read;
    public String message;

    public Notification(long id, int type, JSONObject payload, boolean read, String message) {
        this.id = id;
        this.type = type;
        this.payload = payload;
        this.read = read;
        this.message = message;
    }

    public static final class NotificationsEvent {
        public List<Notification> notifications;

        /**
         * Starts with an empty ArrayList, so notifications is never null here.
         */
        public NotificationsEvent() {
            this.notifications = new ArrayList<>();
        }

        /**
         * Stores the given list reference itself, so a null argument leaves notifications null.
         */
        public NotificationsEvent(List<Notification> notifications) {
            this.notifications = notifications;
        }
    }
}
