/*
 * Gives a static entry point that registers a shopper through ShopperApi.
 */
package com.elrovan.model.client.api.register;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.client.api.register.requests.ShopperRegisterModel;
import com.elrovan.model.client.api.register.responses.RegisterShopperResponse;

import f.c_2;

public final class ShoppersClient extends ApiClient {

    public ShoppersClient(Context context) {
        super(context);
    }

    /**
     * The method is static, so it uses neither the instance nor its Context. shopperModel must be
     * non-null, because getFirstName is called on it before the request is built.
     */
    public static c_2<RegisterShopperResponse> registerShopper(ShopperRegisterModel shopperModel) {

        // Log message is built but not written anywhere
        new StringBuilder("ShoppersClient.register() with name:").append(shopperModel.getFirstName()).append(" executing...");
        // Each call asks ApiFactory.create for a ShopperApi with the shoppers base URL and returns
        // the result of register unchanged.
        return ApiFactory.create(ShopperApi.class, "https://api.store.example/api/v1/shoppers/").register(shopperModel);
    }

}
