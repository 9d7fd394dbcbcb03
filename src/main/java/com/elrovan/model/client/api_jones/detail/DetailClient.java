/*
 * ApiClient subclass without members of its own; its constructor passes the Context on.
 */
package com.elrovan.model.client.api_jones.detail;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class DetailClient extends ApiClient {

    public DetailClient(Context context) {
        super(context);
    }
}
