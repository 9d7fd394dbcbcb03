/*
 * Sends the mark-as-read request for one notification. The incoming long is the shopper id, and
 * the notification id comes from the owning MarkReadTask, where its constructor set it.
 */
package com.elrovan.notifications.read;

import com.elrovan.model.client.api.notifications.NotificationsClient;
import com.elrovan.model.client.api.notifications.NotificationsService;
import com.elrovan.model.client.rest.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

final class MarkReadFunc implements e_2 {
    MarkReadFunc(MarkReadTask owner, NotificationsClient api) { this.owner = owner; this.api = api;}

    private final MarkReadTask owner;
    private final NotificationsClient api;

    @Override
    public Object a(Object o) {
        final long shopperId = (long) o;
        long notificationId = owner.notificationId;
        // The access token is read from preferences at call time, and ServiceFactory.create is
        // called on each invocation.
        String token = ShopperPreferences.getAccessToken(api.context);

        return ServiceFactory.create(NotificationsService.class,
                "https://api.store.example/api/v1/shoppers/", api.context)
                .notificationRead(token, shopperId, notificationId);
    }
}
