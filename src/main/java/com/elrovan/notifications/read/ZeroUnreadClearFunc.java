/*
 * Passes the unread count through unchanged, but first clears the stored unread notifications when
 * the count is zero or below. A count of 0 clears them, and 3 leaves preferences alone.
 */
package com.elrovan.notifications.read;

import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

final class ZeroUnreadClearFunc implements e_2 {
    ZeroUnreadClearFunc(MarkReadTask owner) {this.owner = owner; }
    private final MarkReadTask owner;

    @Override
    public Object a(Object o) {
        Integer unreadCount = ((Integer) o);

        if(unreadCount <= 0) {
            ShopperPreferences.clearUnreadNotifications(owner.context);
        }
        return unreadCount;
    }
}
