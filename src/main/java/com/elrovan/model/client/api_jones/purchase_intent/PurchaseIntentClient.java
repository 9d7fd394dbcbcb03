package com.elrovan.model.client.api_jones.purchase_intent;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

/**
 * Client for the purchase intent requests.
 */
public final class PurchaseIntentClient extends ApiClient {

    /**
     * Class constructor
     *
     * @param context A wrapper for App Context
     */
    public PurchaseIntentClient(Context context) {
        // All configuration and behaviour come from ApiClient.
        super(context);
    }
}
