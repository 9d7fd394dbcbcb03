/*
 * ApiClient subclass adding no members; its constructor only hands the Context to ApiClient.
 */
package com.elrovan.model.client.api_jones;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class CollectiveSearchClient extends ApiClient {

    public CollectiveSearchClient(Context context) {
        super(context);
    }
}
