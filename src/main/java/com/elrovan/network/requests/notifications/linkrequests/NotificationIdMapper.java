package com.elrovan.network.requests.notifications.linkrequests;

import f.c.e_2;

/**
 * Replaces the done_action response with the id of the notification acted on.
 */
final class NotificationIdMapper implements e_2 {
    private final long notificationId;

    NotificationIdMapper(long notificationId) {
        this.notificationId = notificationId;
    }

    @Override
    public Object a(Object doneResponse) {
        return Long.valueOf(notificationId);
    }
}
