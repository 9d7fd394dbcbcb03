/*
 * Builds the request that fetches online activities from the dictionary API. It creates a DicApi
 * with the stored API token and the cache_seconds_get_filter_onl_activities integer resource, maps
 * the reply through ActivityListMapper, and ends the chain with an ActivityListSubscriber that
 * caches the result.
 */
package com.elrovan.dics.activities;

import android.content.Context;

import com.app.res.AppResources.IntegerResources;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class ActivityLoader extends BaseUseCase {

  public ActivityLoader(Context context) {
    super(context);
  }

  @Override
  protected final ApiClient createModel() {
    return new DicClient(context);
  }

  @Override
  public final c_2 buildObservable() {
    // The cast matches the type createModel returns; any other client in model throws
    // ClassCastException.
    DicClient client = (DicClient) model;
    String apiToken = ShopperPreferences.getApiToken(client.context);
    return ApiFactory.create(client.context,
                             DicApi.class,
                             "https://api.store.example/api/v1/dic/",
                             client.context.getResources()
                                 .getInteger(IntegerResources.cache_seconds_get_filter_onl_activities))
        .getOnlActivities(apiToken)
        .c(ActivityListMapper.getInstance())
        .a(f.a.b.a_2.a())
        .b(f.g.a_2.b())
        .b(new ActivityListSubscriber(this));
  }

}
