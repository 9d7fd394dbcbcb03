/*
 * Removes this device's push token on the server before logout, then passes the shopper ID on so
 * the next step of the chain can use it.
 */
package com.elrovan.shopper.logout;

import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

final class RemovePushTokenFunc implements f.c.f_2 {

    private final ConfigClient api;

    RemovePushTokenFunc(ConfigClient api) {
        this.api = api;
    }

    @Override
    public final Object a(Object token, Object shopperId) {
        String pushToken = (String) token;
        Long id = (Long) shopperId;
        long shopperIdValue = id;
        // Message is built but never written anywhere.
        new StringBuilder("ShoppersClient.removePushToken(").append(pushToken).append(") executing...");
        String authToken = ShopperPreferences.getAuthToken(api.context);
        // The auth token is read from preferences at call time, while the push token and shopper
        // ID arrive as the two arguments.
        ApiFactory.create(ShopperApi.class, "https://api.vendor.example/api/v1/Shoppers/", api.context)
                .removeDeviceToken(authToken, shopperIdValue, 1, pushToken).e();
        // Returns the boxed ID unchanged, matching the Long cast in LogoutFunc.
        return id;
    }

}
