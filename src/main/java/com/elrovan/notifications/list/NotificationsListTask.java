/*
 * Builds the chain that loads one page of notifications for the stored shopper. SetCursorFunc
 * records the id and marks everything read, NotificationsSuccessExtractor pulls the success flag,
 * FetchNotificationsFunc requests the page, NotificationsResponseToListFunc parses it and
 * NotificationsListEventAction caches the result.
 */
package com.elrovan.notifications.list;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.notifications.NotificationsClient;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public final class NotificationsListTask extends BaseUseCase {
    /*package*/ int page;
    /*package*/ long shopperId;

    public NotificationsListTask(Context c, int page) {
        super(c);
        this.page = page;
    }

    @Override
    protected ApiClient createModel() {
        return new NotificationsClient(context);
    }

    @Override
    public c_2 buildObservable() {
        final NotificationsClient api = (NotificationsClient) model;

        // The shopper id is read once, when buildObservable is called, not when the chain runs.
        return c_2.b(ShopperPreferences.getShopperId(context))
                .b(new SetCursorFunc(this))
                .c(NotificationsSuccessExtractor.instance())
                .b(new FetchNotificationsFunc(this, api))

                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())

                .c(NotificationsResponseToListFunc.instance())
                .b(new NotificationsListEventAction(this));

    }

}
