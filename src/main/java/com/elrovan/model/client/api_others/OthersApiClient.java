/*
 * A final ApiClient subclass that adds nothing but a constructor handing the context up.
 */
package com.elrovan.model.client.api_others;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class OthersApiClient extends ApiClient {

    public OthersApiClient(Context context) {
        super(context);
    }
}
