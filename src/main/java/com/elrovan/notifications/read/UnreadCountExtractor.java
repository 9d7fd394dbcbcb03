/*
 * Pulls the unread-notification count out of a FindByTokenResponse and narrows it to int with
 * intValue, boxing the result for ZeroUnreadClearFunc.
 */
package com.elrovan.notifications.read;

import com.elrovan.model.client.api.login.responses.findbytoken.FindByTokenResponse;

import f.c.e_2;

final class UnreadCountExtractor implements e_2 {
    UnreadCountExtractor(MarkReadTask owner) { this.owner = owner; }
    private final MarkReadTask owner;

    @Override
    public Object a(Object o) {
        int unreadCount = ((FindByTokenResponse) o).getNoReadNotifications().intValue();
        return unreadCount;
    }
}
