/*
 * Takes the shopper id and stores it on the owning NotificationsListTask for
 * FetchNotificationsFunc to read later. It then returns the client's readAllNotifications call for
 * that shopper.
 */
package com.elrovan.notifications.list;

import com.elrovan.model.client.api.notifications.NotificationsClient;

import f.c.e_2;

final class SetCursorFunc implements e_2 {
    SetCursorFunc(NotificationsListTask owner) { this.owner = owner; }

    private final NotificationsListTask owner;

    @Override
    public Object a(Object o) {
        long shopperId = (long) o;
        owner.shopperId = shopperId;
        return ((NotificationsClient) owner.model).readAllNotifications(shopperId);
    }
}
