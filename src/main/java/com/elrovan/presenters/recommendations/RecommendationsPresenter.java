/*
 * Fetches a page of recommended retails for the current shopper and hands the response to
 * RecommendationsSubscriber. buildObservable starts from the shopper id in ShopperPreferences.
 * Inside its lambda it reads the auth token and builds RecommendationsApi through ApiFactory with
 * the cache_seconds_reccomendations lifetime. It then picks the plain or the geolocated endpoint.
 * Page size comes from page_size_in_recommendation_lists, and the page number is fixed at
 * construction.
 */
package com.elrovan.presenters.recommendations;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsApi;
import com.elrovan.model.client.api_jones.recommendations.RecommendationsClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.app.res.AppResources;

import f.c_2;

public class RecommendationsPresenter extends BaseUseCase {

    /**
     * page is passed to the API unchanged. latitude and longitude are boxed so that null can mark
     * a coordinate as absent.
     */
    private int page;
    private Double latitude;
    private Double longitude;

    /**
     * Both coordinates start as null, which selects the endpoint without geolocation.
     */
    public RecommendationsPresenter(Context context, int page) {
        super(context);
        this.page = page;
        this.latitude = null;
        this.longitude = null;
    }

    /**
     * Supplies the RecommendationsClient that the lambda casts model to.
     */
    @Override
    protected ApiClient createModel() {
        return new RecommendationsClient(context);
    }

    /**
     * The shopper id is read when buildObservable runs and reaches the lambda as a Long. The auth
     * token, the API object and the page size resource are all obtained inside the lambda, and
     * both endpoints receive the same page size and page.
     */
    @Override
    public c_2 buildObservable() {
        return c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)))
                .b(shopperId -> {
                    RecommendationsClient recommendationsClient = (RecommendationsClient) model;
                    String authToken = ShopperPreferences.getAuthToken(recommendationsClient.context);
                    RecommendationsApi api = ApiFactory.createApi(recommendationsClient.context,
                            RecommendationsApi.class,
                            "https://catalog.store.example/search/v1/shoppers/",
                            recommendationsClient.context.getResources().getInteger(AppResources.IntegerIds.cache_seconds_reccomendations));
                    // the geolocated variant is only used when both coordinates are known
                    return latitude != null && longitude != null
                            ? api.getRecommendationsRetailsWithGeolocation(
                                    authToken,
                                    shopperId,
                                    latitude.doubleValue(),
                                    longitude.doubleValue(),
                                    recommendationsClient.context.getResources().getInteger(AppResources.IntegerIds.page_size_in_recommendation_lists),
                                    page)
                            : api.getRecommendationsRetails(
                                    authToken,
                                    shopperId,
                                    recommendationsClient.context.getResources().getInteger(AppResources.IntegerIds.page_size_in_recommendation_lists),
                                    page);
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new RecommendationsSubscriber(this));
    }
}
