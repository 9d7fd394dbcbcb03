/*
 * Suggests locations for a query. It reads the stored access token, builds a cached search API and
 * turns the query into a LocationSearchRequest whose fields go to search. It differs from
 * ServiceAreaPresenter only in the request class and its level field, and it gives the chain a
 * SuggestLocationsMapper and a SuggestLocationsSuccessCallback bound to this presenter.
 */
package com.elrovan.locations;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.LocationsSearchApi;
import com.elrovan.model.client.api_jones.LocationsSearchClient;
import com.elrovan.model.client.api_jones.request.LocationSearchRequest;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;
import com.mobile.app.R;

import f.c_2;

/**
 * Class for Suggest locations Presenter.
 */
public final class SuggestLocationsPresenter extends BaseUseCase
{
    /**
     * Fixed at construction and reused on every build.
     */
    private String query;

    public SuggestLocationsPresenter(Context context, String query)
    {
        super(context);
        this.query = query;
    }

    @Override
    protected final ApiClient createModel()
    {
        return new LocationsSearchClient(context);
    }

    @Override
    public final c_2 buildObservable()
    {
        LocationsSearchClient model = (LocationsSearchClient) this.model;

        // Read on each build, so a changed token is picked up by the next chain.
        String accessToken = ShopperPreferences.getAccessToken(model.context);
        // The log message is built but never written
        new StringBuilder("LocationsClient.suggestSearchLocation(").append(query).append(") executing...");
        // Fixed base URL, with a cache lifetime in seconds from the cache_seconds_get_locations
        // resource.
        LocationsSearchApi api = ApiFactory.createWithCache(model.context, LocationsSearchApi.class,
            "https://search.service.example/search/v1/locations/",
            model.context.getResources().getInteger(R.integer.cache_seconds_get_locations));
        // The request derives name, level and country id from the query; these three go to search
        // as separate arguments.
        LocationSearchRequest request = new LocationSearchRequest(query);

        // The mapper comes after a and b in the chain and the callback last.
        return
            api.search(accessToken, request.locationName, request.level, request.countryId)
            .a(f.a.b.a_2.a())
            .b(f.g.a_2.b())
            .c(new SuggestLocationsMapper(this))
            .b(new SuggestLocationsSuccessCallback(this));
    }
}
