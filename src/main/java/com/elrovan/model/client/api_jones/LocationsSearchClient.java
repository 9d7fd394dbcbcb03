/*
 * ApiClient subclass with no members of its own; the constructor just forwards the Context.
 */
package com.elrovan.model.client.api_jones;

import android.content.Context;

import com.elrovan.model.client.ApiClient;

public final class LocationsSearchClient extends ApiClient {

    public LocationsSearchClient(Context context) {
        super(context);
    }
}
