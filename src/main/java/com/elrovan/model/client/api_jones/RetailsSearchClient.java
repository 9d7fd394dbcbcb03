/*
 * ApiClient subclass that adds no behaviour; its constructor only relays the Context upward.
 */
package com.elrovan.model.client.api_jones;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class RetailsSearchClient extends ApiClient {

    public RetailsSearchClient(Context context) {
        super(context);
    }
}
