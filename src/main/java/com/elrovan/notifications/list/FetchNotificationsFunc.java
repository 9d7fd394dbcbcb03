/*
 * Turns the success flag from the read-all step into a request for one page of the shopper's
 * notifications. It reads shopperId and page from the owning NotificationsListTask at call time,
 * so SetCursorFunc must have stored the shopper id earlier in the same chain.
 */
package com.elrovan.notifications.list;

import com.elrovan.model.client.api.notifications.NotificationsClient;
import com.elrovan.model.client.api.notifications.NotificationsService;
import com.elrovan.model.client.rest.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.shop.app.R;

import f.c.e_2;
import f.c_2;

final class FetchNotificationsFunc implements e_2 {
    FetchNotificationsFunc(NotificationsListTask owner, NotificationsClient api) { this.owner = owner; this.api = api; }

    private final NotificationsListTask owner;
    private final NotificationsClient api;

    @Override
    public Object a(Object o) {
        final boolean isNewNotificationsReceived = (boolean) o;
        // A false flag skips the network call and yields a Throwable with no message in place of a
        // request.
        if(!isNewNotificationsReceived) {
            return c_2.b(new Throwable()).a(f.a.b.a_2.a());
        }

        long shopperId = owner.shopperId;
        int page = owner.page;
        // The access token is read from preferences on each call, not cached here.
        String token = ShopperPreferences.getAccessToken(api.context);

        // The page size comes from an integer resource, and the true argument is passed unchanged
        // to getNotifications.
        return ServiceFactory.create(NotificationsService.class,
                "https://api.store.example/api/v1/shoppers/", api.context)
                .getNotifications(token, shopperId, true,
                        api.context.getResources().getInteger(R.integer.page_size_notifications), page)
                .b(f.g.a_2.b())
                .a(f.a.b.a_2.a());
    }
}
