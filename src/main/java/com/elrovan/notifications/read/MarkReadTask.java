/*
 * Marks one notification read, then refreshes the unread count. MarkReadFunc posts the read mark,
 * FindByTokenFunc discards that result and looks up the account again, and UnreadCountExtractor
 * pulls the unread count. ZeroUnreadClearFunc clears the stored unread state at zero, and
 * UnreadBroadcastAction announces the change.
 */
package com.elrovan.notifications.read;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.notifications.NotificationsClient;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public final class MarkReadTask extends BaseUseCase {
    /**
     * Package-private so that MarkReadFunc can read it when the chain runs.
     */
    long notificationId;

    public MarkReadTask(Context c, long notificationId) {
        super(c);
        this.notificationId = notificationId;
    }

    @Override
    protected ApiClient createModel() {
        return new NotificationsClient(context);
    }

    @Override
    public c_2 buildObservable() {
        final NotificationsClient api = (NotificationsClient) model;

        // The shopper id is read when buildObservable is called, not when the chain runs.
        return c_2.b(ShopperPreferences.getShopperId(context))

                .b(f.g.a_2.b())
                .b(new MarkReadFunc(this, api))
                .b(new FindByTokenFunc(this))

                .c(new UnreadCountExtractor(this))

                .a(f.g.a_2.b())
                .c(new ZeroUnreadClearFunc(this))

                .a(f.a.b.a_2.a())
                .b(new UnreadBroadcastAction(this));
    }

}
