/*
 * Fetches the collective activities dictionary for the current shopper and turns it into an
 * Activity.ActivityList through ActivityListMapper. createModel supplies a DicClient, and
 * buildObservable casts model back to that type to reach its context. The last stage of the chain
 * gets a lambda that puts the resulting list into the secondary cache of SharedCaches.
 */
package com.elrovan.activities.dic;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

public class ActivitiesLoader extends BaseUseCase {
    public ActivitiesLoader(Context context) {
        super(context);
    }

    @Override
    protected final ApiClient createModel() {
        return new DicClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        DicClient client = (DicClient) model;
        // The token is read once, when buildObservable is called, so a chain built earlier keeps
        // the token of that moment.
        String accessToken = ShopperPreferences.getAccessToken(client.context);

        // ApiFactory.create receives the DicApi interface, a base URL and an integer resource read
        // from the client's context.
        return ApiFactory.create(client.context, DicApi.class,
                "https://api.retailer.example/api/v1/dic/",
                client.context.getResources().getInteger(AppResources.integer.cache_seconds_get_filter_collective_activities))
                .getCollectiveActivities(accessToken)
                .c(ActivityListMapper.getInstance())
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b((f.c.b_2)activities -> SharedCaches.getSecondaryCache().put(activities));
    }
}
