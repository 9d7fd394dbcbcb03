/*
 * Receives the parsed notification list at the end of NotificationsListTask's chain and publishes
 * it to the secondary shared cache as a NotificationsEvent.
 */
package com.elrovan.notifications.list;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Notification;

import java.util.List;

import f.c.b_2;

final class NotificationsListEventAction implements b_2 {
    /*package*/ NotificationsListEventAction(NotificationsListTask owner) { this.owner = owner; }
    private final NotificationsListTask owner;

    @Override
    public void call(Object o) {
        final List<Notification> notifies = (List<Notification>) o;
        final Notification.NotificationsEvent e = new Notification.NotificationsEvent(notifies);
        // The event is built even for null, but only a non-null list reaches the cache, so a
        // non-response input that NotificationsResponseToListFunc turned into null publishes
        // nothing.
        if(notifies != null) {
            SharedCaches.getSecondaryCache().put(e);
        }
    }
}
