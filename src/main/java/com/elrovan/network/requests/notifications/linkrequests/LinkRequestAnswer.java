package com.elrovan.network.requests.notifications.linkrequests;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.notifications.NotificationsApi;
import com.elrovan.model.client.api.notifications.NotificationsClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import org.json.JSONException;

import f.c_2;

/**
 * Accepts or declines a link request, then marks its notification as acted on (done_action). The
 * notification id goes to the secondary shared cache.
 */
public abstract class LinkRequestAnswer extends BaseUseCase {
    protected static final String BASE_URL = "https://api.retail.example/api/v1/shoppers/";

    final long requesterId;
    final long notificationId;

    protected LinkRequestAnswer(Context context, long requesterId, long notificationId) {
        super(context);
        this.requesterId = requesterId;
        this.notificationId = notificationId;
    }

    /**
     * The accept or refuse call for the customer or social project that sent the request.
     */
    protected abstract c_2 answer(NotificationsApi api, String authorization, long shopperId, long requesterId);

    public final void send() throws JSONException {
        execute();
    }

    @Override
    protected final ApiClient createModel() {
        return new NotificationsClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        NotificationsApi api = ApiFactory.createWithContext(NotificationsApi.class, BASE_URL, context);
        return answer(api, ShopperPreferences.getAuthToken(context), ShopperPreferences.getShopperId(context), requesterId)
                .b(new DoneActionFunc(this))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(new NotificationIdMapper(notificationId))
                .b(new ActionDoneAction());
    }
}
