/*
 * Loads the retail type dictionary with the shopper's auth token and hands it, mapped to a
 * RetailTypeList, to RetailTypeListSubscriber.
 */
package com.elrovan.presenters.retailtypes;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.app.res.AppResources;

import f.c_2;

public class RetailTypesPresenter extends BaseUseCase {

    public RetailTypesPresenter(Context context) {
        super(context);
    }

    @Override
    protected ApiClient createModel() {
        return new DicClient(context);
    }

    /**
     * The cast expects model to be the DicClient from createModel. ApiFactory builds DicApi with a
     * cache lifetime from cache_seconds_get_retails_type. The result of getRetailTypes passes
     * through the RetailTypeListMapper singleton before it reaches the subscriber.
     */
    @Override
    public c_2 buildObservable() {
        DicClient dicClient = (DicClient) model;
        String authToken = ShopperPreferences.getAuthToken(dicClient.context);
        return ApiFactory.createApi(dicClient.context, DicApi.class,
                        "https://dictionary.store.example/api/v1/dic/",
                        dicClient.context.getResources().getInteger(AppResources.IntegerIds.cache_seconds_get_retails_type))
                .getRetailTypes(authToken)
                .c(RetailTypeListMapper.getInstance())
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new RetailTypeListSubscriber(this));
    }
}
