/*
 * Builds the set-auto-learning-product call for AutoLearningProductSetter. Given the shopper id,
 * it reads the auth token and sends the parent's productCode and productIds to a ShopperService
 * created for the Shoppers base URL.
 */
package com.elrovan.autolearning;

import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperService;
import com.elrovan.model.client.api.requests.SetAutolearningProductRequest;
import com.elrovan.model.client.network.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

final class AutoLearningRequestFunc implements e_2 {
    private final AutoLearningProductSetter parent;
    private final ConfigClient model;

    @Override public Object a(Object arg) {
        // A null argument throws NullPointerException on unboxing, and a non-Long argument throws
        // ClassCastException.
        long shopperId = (Long) arg;
        // The token is read on each call, so the token current at request time is used.
        String token = ShopperPreferences.getAuthToken(model.context);
        return ServiceFactory.create(ShopperService.class, "https://api.shop.example/api/v1/Shoppers/", model.context)
                .setAutoLearningProduct(token, new SetAutolearningProductRequest(shopperId, parent.productCode, parent.productIds));
    }

    AutoLearningRequestFunc(AutoLearningProductSetter parent, ConfigClient model){
        this.parent = parent;
        this.model = model;
    }
}
