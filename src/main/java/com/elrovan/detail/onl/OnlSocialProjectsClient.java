/*
 * Builds the request for one page of social projects of a given onl for the current shopper, with
 * a DetailClient as model. The shopper id from ShopperPreferences feeds a function that reads the
 * auth token, the cache seconds and the page size from resources, and then calls
 * getSocialProjectsFromOnl. The result passes through two further calls and ends at an
 * OnlSocialProjectsCallback, which caches the mapped response.
 */
package com.elrovan.detail.onl;

import android.content.Context;

import com.common.model.ModelResourceIds;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public class OnlSocialProjectsClient extends BaseUseCase {

    private int pageNumber;
    private long onlId;

    public OnlSocialProjectsClient(Context context, int pageNumber, long onlId) {
        super(context);
        this.pageNumber = pageNumber;
        this.onlId = onlId;
    }

    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // The cast holds because createModel returns a DetailClient.
        final DetailClient client = (DetailClient) model;
        final OnlSocialProjectsClient self = this;

        // The shopper id is boxed as a Long before it enters the chain, where the lambda receives
        // it as shopperId.
        return c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context))).b(shopperId -> {
            String authToken = ShopperPreferences.getAuthToken(client.context);
            return ApiFactory.create(client.context, DetailApi.class,
                    "https://search.api.example/search/v1/shoppers/",
                    client.context.getResources().getInteger(ModelResourceIds.IntegerIds.cache_seconds_get_detail_lists))
                    .getSocialProjectsFromOnl(authToken, self.onlId, shopperId, self.pageNumber,
                            client.context.getResources().getInteger(ModelResourceIds.IntegerIds.page_size_in_detail_lists));
        })
        .a(f.a.b.a_2.a())
        .b(f.g.a_2.b())
        .b(new OnlSocialProjectsCallback(this));
    }

}
