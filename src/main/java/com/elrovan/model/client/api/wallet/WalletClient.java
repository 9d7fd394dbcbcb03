/*
 * ApiClient subclass that adds nothing; its constructor passes the Context straight to ApiClient.
 */
package com.elrovan.model.client.api.wallet;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class WalletClient extends ApiClient {

    public WalletClient(Context context) {
        super(context);
    }

}
