/*
 * Holds an authorization value and a PurchaseIntentRequest so that adapt can turn a given service
 * into the purchase_intention call.
 */
package com.elrovan.model.client.api_jones.purchase_intent;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.purchase_intent.request.PurchaseIntentRequest;

import f.c_2;

public final class PurchaseIntentCall implements ApiClient.SingleAdapter {

    final String authorization;
    final PurchaseIntentRequest request;
    final PurchaseIntentClient client;

    public PurchaseIntentCall(PurchaseIntentClient client, String authorization, PurchaseIntentRequest request) {
        this.client = client;
        this.authorization = authorization;
        this.request = request;
    }

    @Override
    public final <T, Z> c_2<T> adapt(Z client) {
        // The parameter named client is the service and must be a PurchaseIntentApi, or the cast
        // throws ClassCastException.
        return (c_2<T>) ((PurchaseIntentApi) client).purchase_intention(authorization, request);
    }
}
