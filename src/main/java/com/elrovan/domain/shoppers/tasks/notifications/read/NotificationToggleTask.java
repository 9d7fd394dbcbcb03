/*
 * Builds a call chain that calls readAllNotifications on a NotificationsClient for the current
 * shopper. The result is then passed through SuccessMapper and ToggleResultAction, which posts the
 * Boolean to SharedCaches' secondary cache.
 */
package com.elrovan.domain.shoppers.tasks.notifications.read;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.notifications.NotificationsClient;
import com.elrovan.model.data.ShopperPreferences;

public class NotificationToggleTask extends BaseUseCase {

    @Override
    protected final ApiClient createModel() {
        return new NotificationsClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        NotificationsClient client = (NotificationsClient) this.model;
        // The shopper id is read once, when the chain is built, and boxed as a Long. The lambda
        // then passes it to readAllNotifications. Unlike the activity tasks, this chain uses no
        // ApiFactory and no authorization header.
        return f.c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context))).b((f.c.e_2<Long,f.c_2<?>>)shopperId ->
                client.readAllNotifications(shopperId)).a(f.a.b.a_2.a()).b(f.g.a_2.b()).c(SuccessMapper.getInstance()).b(new
                ToggleResultAction(this));
    }

    /**
     * The only constructor; it is protected, so only subclasses or classes in this package can
     * create instances.
     */
    protected NotificationToggleTask() {
        super(null);
    }

}
