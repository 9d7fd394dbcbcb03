/*
 * Fetches help content from an endpoint configured at runtime and passes the response to a
 * HelpSuccessCallback. The base endpoint and the help URL both come from the config_data shared
 * preferences rather than from constants.
 */
package com.elrovan.help;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_others.HelpApi;
import com.elrovan.model.client.api_others.OthersApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;
import com.mobile.app.R;

import f.c_2;

public class HelpPresenter extends BaseUseCase
{
    public HelpPresenter(Context context)
    {
        super(context);
    }

    @Override
    protected final ApiClient createModel()
    {
        return new OthersApiClient(context);
    }

    @Override
    public final c_2 buildObservable()
    {
        OthersApiClient model = (OthersApiClient) this.model;

        // If either key is missing its value is null, and that null is passed on unchanged to
        // ApiFactory or getHelp.
        String appEndPoint = model.context.getSharedPreferences("config_data", Context.MODE_PRIVATE).getString("app_endpoint", null);
        String appCSSURL = model.context.getSharedPreferences("config_data", Context.MODE_PRIVATE).getString("app_help_url", null);

        // Cache lifetime comes from the cache_seconds_help integer resource; unlike the other
        // presenters, no mapper is placed in this chain.
        return ApiFactory.createWithCache(model.context,  HelpApi.class, appEndPoint, model.context.getResources().getInteger((R.integer.cache_seconds_help)))
                .getHelp(appCSSURL)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new HelpSuccessCallback(this));
    }
}
