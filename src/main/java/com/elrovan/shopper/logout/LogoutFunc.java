/*
 * Takes the shopper ID produced earlier in the logout chain and returns the ShopperApi logout call
 * for it, authenticated with the auth token read from preferences on each call.
 */
package com.elrovan.shopper.logout;

import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

final class LogoutFunc implements f.c.e_2 {

    private final ConfigClient api;

    LogoutFunc(ConfigClient api) {
        this.api = api;
    }

    @Override
    public final Object a(Object o) {
        long shopperId = (Long) o;
        String authToken = ShopperPreferences.getAuthToken(api.context);
        return ApiFactory.create(ShopperApi.class, "https://api.vendor.example/api/v1/Shoppers/", api.context)
                .logout(authToken, shopperId);
    }

}
