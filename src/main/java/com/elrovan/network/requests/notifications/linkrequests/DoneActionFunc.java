/*
 * Builds the done_action request for the notification held by a LinkRequestAnswer, and ignores the
 * answer response it is handed.
 */
package com.elrovan.network.requests.notifications.linkrequests;

import com.elrovan.model.client.api.notifications.NotificationsApi;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

/**
 * After the answer, marks the request's notification as acted on.
 */
final class DoneActionFunc implements e_2 {
    private final LinkRequestAnswer owner;

    DoneActionFunc(LinkRequestAnswer owner) {
        this.owner = owner;
    }

    @Override
    public Object a(Object answerResponse) {
        // The context, auth token, shopper id and notificationId come from the owner and are read
        // each time a() runs, not when this function is built.
        return ApiFactory.createWithContext(NotificationsApi.class, LinkRequestAnswer.BASE_URL, owner.context)
                .notificationsDoneAction(ShopperPreferences.getAuthToken(owner.context),
                        ShopperPreferences.getShopperId(owner.context), owner.notificationId);
    }
}
