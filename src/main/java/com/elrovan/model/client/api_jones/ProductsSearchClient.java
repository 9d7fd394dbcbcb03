/*
 * ApiClient subclass with an empty body beyond a constructor that forwards the Context.
 */
package com.elrovan.model.client.api_jones;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class ProductsSearchClient extends ApiClient {

    public ProductsSearchClient(Context context) {
        super(context);
    }
}
