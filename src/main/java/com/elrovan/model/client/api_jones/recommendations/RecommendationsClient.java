/*
 * Adds nothing to ApiClient; its constructor just hands the Context to the superclass.
 */
package com.elrovan.model.client.api_jones.recommendations;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class RecommendationsClient extends ApiClient {

    public RecommendationsClient(Context context) {
        super(context);
    }

}
