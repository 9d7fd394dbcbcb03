/*
 * Searches service-area locations that match a query. It reads the stored access token, builds a
 * cached search API and turns the query into a ServiceAreaSearchRequest whose fields go to search.
 * The chain is then given a ServiceAreaMapper and a ServiceAreaSuccessCallback, both bound to this
 * presenter.
 */
package com.elrovan.locations;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.LocationsSearchApi;
import com.elrovan.model.client.api_jones.LocationsSearchClient;
import com.elrovan.model.client.api_jones.request.ServiceAreaSearchRequest;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;
import com.mobile.app.R;

import f.c_2;

/**
 * Class for Service area Presenter.
 */
public final class ServiceAreaPresenter extends BaseUseCase
{
    /**
     * Set once in the constructor and read every time buildObservable runs.
     */
    private String query;

    public ServiceAreaPresenter(Context context, String query)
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

        // Read on each build, so every new chain uses the token stored at that moment.
        String accessToken = ShopperPreferences.getAccessToken(model.context);
        // The log message is built but never written
        new StringBuilder("LocationsClient.suggestSearchLocation(").append(query).append(") executing...");
        // Same fixed base URL and cache_seconds_get_locations lifetime as
        // SuggestLocationsPresenter.
        LocationsSearchApi api = ApiFactory.createWithCache(model.context, LocationsSearchApi.class,
            "https://search.service.example/search/v1/locations/",
            model.context.getResources().getInteger(R.integer.cache_seconds_get_locations));
        // The request derives the location name, location level and country id from the query;
        // search receives those three fields separately along with the token.
        ServiceAreaSearchRequest request = new ServiceAreaSearchRequest(query);

        // Here the mapper is passed in after the calls to a and b, whereas CitiesPresenter passes
        // its mapper before them.
        return
            api.search(accessToken, request.locationName, request.locationLevel, request.countryId)
            .a(f.a.b.a_2.a())
            .b(f.g.a_2.b())
            .c(new ServiceAreaMapper(this))
            .b(new ServiceAreaSuccessCallback(this));
    }
}
