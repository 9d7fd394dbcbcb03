/*
 * Fetches one page of recommended collectives for the current shopper and hands the response to
 * RecommendationsCallback, which maps and caches it. createModel supplies the
 * RecommendationsClient that buildObservable casts to and reads its context from. The page is
 * fixed at construction, and latitude and longitude decide which API call is made.
 */
package com.elrovan.collectives.recommendations;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsApi;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public class RecommendationsLoader extends BaseUseCase {

    /**
     * The page number to fetch.
     */
    private int page;

    private Double latitude;
    private Double longitude;

    public RecommendationsLoader(Context context,
                                 int page) {
        super(context);
        this.page = page;
        this.latitude = null;
        this.longitude = null;
    }

    @Override
    protected final ApiClient createModel() {
        return new RecommendationsClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // The shopper id is read once, when the chain is built, and seeds it as a Long; page,
        // latitude and longitude are read only when the lambda runs.
        return c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)))
                .b(shopperId -> {
                    RecommendationsClient client = (RecommendationsClient) model;
                    long shopperIdValue = shopperId;
                    int page = this.page;
                    Double latitude = this.latitude;
                    Double longitude = this.longitude;
                    String accessToken = ShopperPreferences.getAccessToken(client.context);
                    // The API is created on every run with the recommendations cache lifetime from
                    // resources. Both branches take the page size from resources, so the page is
                    // the only request value that varies between loaders.
                    RecommendationsApi api = ApiFactory.create(client.context,
                            RecommendationsApi.class,
                            "https://search-api.example/search/v1/shoppers/",
                            client.context.getResources().getInteger(AppResources.IntegerIds.cache_seconds_reccomendations));
                    // The geolocated call is chosen only when both coordinates are non-null; if
                    // either is null the plain call is used, e.g. latitude 40.4 with longitude
                    // null falls back to getRecommendationsCollectives. The constructor starts
                    // both as null.
                    return latitude != null && longitude != null
                            ? api.getRecommendationsCollectivesWithGeolocation(accessToken,
                                    shopperIdValue,
                                    latitude.doubleValue(),
                                    longitude.doubleValue(),
                                    client.context.getResources().getInteger(AppResources.IntegerIds.page_size_in_recommendation_lists),
                                    page)
                            : api.getRecommendationsCollectives(accessToken,
                                    shopperIdValue,
                                    client.context.getResources().getInteger(AppResources.IntegerIds.page_size_in_recommendation_lists),
                                    page);
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new RecommendationsCallback(this));
    }

}
