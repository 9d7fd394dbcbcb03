/*
 * Fetches the app configuration from the shopper service as an RxJava Observable. Each call builds
 * a new ShopperApi proxy with a cache length read from an integer resource, then picks a getConfig
 * overload depending on whether a shopper id is known.
 */
package com.elrovan.model.client.api;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.client.api.responses.shopper.config.ConfigResponse;

import rx.Observable;

public final class ConfigClient extends ApiClient {

    public ConfigClient(Context context) {
        super(context);
    }

    public final Observable<ConfigResponse> loadConfig(Long shopperId) {
        ShopperApi service = ApiFactory.createCached(context, ShopperApi.class,
                "https://api.store.example/api/v1/Shoppers/", context.getResources().getInteger(AppResources.IntegerResources.cache_seconds_config));
        // A null id selects the overload that sends no shopperId query.
        if (shopperId != null) return service.getConfig(1, shopperId);
        else return service.getConfig(1);
    }
}
