/*
 * Adds nothing to ApiClient beyond a constructor passing the Context up.
 */
package com.elrovan.model.client.api.retails;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class RetailsClient extends ApiClient {

    public RetailsClient(Context context) {
        super(context);
    }

}
