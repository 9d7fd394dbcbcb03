/*
 * Adds nothing to ApiClient; its constructor only forwards the Android Context.
 */
package com.elrovan.model.client.api_jones.my_network;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class MyNetworkClient extends ApiClient {
    public MyNetworkClient(Context context) {
        super(context);
    }
}
