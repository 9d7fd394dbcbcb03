/*
 * Wraps NotificationsApi for the read-all call, taking the authorization value from
 * ShopperPreferences through the context ApiClient holds.
 */
package com.elrovan.model.client.api.notifications;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public final class NotificationsClient extends ApiClient {

    public NotificationsClient(Context context) {
        super(context);
    }

    /**
     * Asks ApiFactory.createWithContext for a NotificationsApi on each call and returns the c_2
     * that notificationsReadAll yields.
     */
    public final c_2<SuccessResponse> readAllNotifications(long shopperId) {
        String authorization = ShopperPreferences.getAuthorizationHeader(context);
        return ApiFactory.createWithContext(NotificationsApi.class, "https://api.retail.example/api/v1/shoppers/", context)
                .notificationsReadAll(authorization, shopperId);
    }
}
