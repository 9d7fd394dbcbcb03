package com.elrovan.model.entities;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Mutable holder with public fields and no validation. payload and label may be null.
 */
public final class Notification2{

    public long identifier;
    public int version;
    public JSONObject payload;
    public boolean active;
    public String label;

    public Notification2(long identifier, int version, JSONObject payload, boolean active, String label) {
        this.identifier = identifier;
        this.version = version;
        this.payload = payload;
        this.active = active;
        this.label = label;
    }

    public static final class NotificationsEvent {
        public List<Notification2> records;

        /**
         * Starts with an empty list.
         */
        public NotificationsEvent() {
            this.records = new ArrayList<>();
        }

        /**
         * Keeps the given list as-is, including null.
         */
        public NotificationsEvent(List<Notification2> records) {
            this.records = records;
        }
    }
}
