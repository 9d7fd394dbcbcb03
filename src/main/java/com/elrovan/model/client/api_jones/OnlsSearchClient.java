/*
 * ApiClient subclass that declares nothing new and only passes the Context to its superclass.
 */
package com.elrovan.model.client.api_jones;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class OnlsSearchClient extends ApiClient {

    public OnlsSearchClient(Context context) {
        super(context);
    }
}
