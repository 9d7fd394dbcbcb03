/*
 * Loads the city dictionary for the code of DicClient.Country.SPAIN through a dictionary API built
 * from a DicClient. The chain is then given CitiesMapper's shared instance and a
 * CitiesSuccessCallback bound to this presenter.
 */
package com.elrovan.cities;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;
import com.mobile.app.R;

import f.c_2;

public final class CitiesPresenter extends BaseUseCase
{
    public CitiesPresenter(Context context)
    {
        super(context);
    }

    @Override
    protected final ApiClient createModel()
    {
        return new DicClient(context);
    }

    @Override
    public final c_2 buildObservable()
    {
        // The cast requires the inherited model to be the DicClient that createModel returns.
        DicClient dicClient = (DicClient) model;

        // The API is built against a fixed base URL, with a cache lifetime in seconds read from
        // the cache_seconds_get_locations integer resource.
        return
            ApiFactory.createForDictionaries(dicClient.context, DicApi.class,
                "https://catalog.service.example/api/v1/dic/",
                dicClient.context.getResources().getInteger(R.integer.cache_seconds_get_locations))
           .getCities(DicClient.Country.SPAIN.code)
           .c(CitiesMapper.getInstance())
           .a(f.a.b.a_2.a())
           .b(f.g.a_2.b())
           .b(new CitiesSuccessCallback(this));
    }
}
