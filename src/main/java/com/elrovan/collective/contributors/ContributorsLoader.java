/*
 * Fetches one page of the retailers that contribute to a collective and converts the results into
 * a Retail.RetailList. The shopper id is read from preferences first. The request then carries the
 * access token, the collective id, a page size from integer resources and the page number given to
 * the constructor. Each result becomes a Retail with its logo URLs, a location holding only the
 * level 3 and 5 names, at most one retail type, its linked flag and its discount. The raw response
 * and the built list are both put into the secondary shared cache.
 */
package com.elrovan.collective.contributors;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.api_jones.detail.responses.collective.contributors.Logos;
import com.elrovan.model.client.api_jones.detail.responses.collective.contributors.MainRetailType;
import com.elrovan.model.client.api_jones.detail.responses.collective.contributors.Result;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.presenters.BaseUseCase;

import java.util.ArrayList;
import java.util.Arrays;

public class ContributorsLoader extends BaseUseCase {
    private long collectiveId;
    /**
     * Page number passed unchanged to the request. The page size comes from resources, not from
     * this loader.
     */
    private int page;

    public ContributorsLoader(Context context, long collectiveId, int page) {
        super(context);
        this.collectiveId = collectiveId;
        this.page = page;
    }

    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        final ContributorsLoader self = this;

        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(shopperId -> {
                    // model is read when this lambda runs, not when buildObservable is called, so
                    // it must hold the DetailClient from createModel by then.
                    DetailClient client = (DetailClient) self.model;
                    String accessToken = ShopperPreferences.getAccessToken(client.context);
                    return ApiFactory.create(client.context, DetailApi.class,
                            "https://search.retailer.example/search/v1/shoppers/",
                            client.context.getResources().getInteger(AppResources.integer.cache_seconds_get_detail_lists))
                            .getContributorsFromCollective(accessToken, self.collectiveId, shopperId,
                                    client.context.getResources().getInteger(AppResources.integer.page_size_in_detail_lists),
                                    self.page);
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(response -> {
                    // A new list is built for each response, so each page gets its own list and
                    // nothing is added to an earlier one.
                    Retail.RetailList retailList = new Retail.RetailList();

                    // getResults must be non-null. An empty result list still leads to an empty
                    // RetailList being cached.
                    for (Result contributorData : response.getResults()) {
                        // logos itself is dereferenced, so each result needs a logos object. Only
                        // its large and icon images may be null, which gives null URLs.
                        Logos logos = contributorData.getLogos();
                        MainRetailType mainRetailTypeData = contributorData.getMainRetailType();

                        // The retail type list holds the main retail type once, or is empty when
                        // there is none. Its name is passed as both name arguments, with the final
                        // flag true. A null location gives null names. A null discount throws when
                        // floatValue unboxes it.
                        retailList.addItem(new Retail(
                                contributorData.getId(), contributorData.getName(),
                                logos.getLarge() != null ? logos.getLarge().getUrl() : null,
                                logos.getIcon() != null ? logos.getIcon().getUrl() : null,
                                new Location(
                                        contributorData.getLocation() != null ? contributorData.getLocation().getLocationLevel3Name() : null,
                                        contributorData.getLocation() != null ? contributorData.getLocation().getLocationLevel5Name() : null
                                ),
                                new ArrayList<RetailType>(
                                    mainRetailTypeData != null ?
                                    Arrays.asList(new RetailType(
                                        mainRetailTypeData.getRetailTypeId(), mainRetailTypeData.getRetailTypeName(),
                                        mainRetailTypeData.getRetailTypeName(), true
                                    )) :
                                    new ArrayList<RetailType>()
                                ),
                                contributorData.getIsLinked(), contributorData.getDiscountCoalition().floatValue()
                        ));
                    }

                    // The response is cached before the list built from it, and both go into the
                    // same secondary cache.
                    SharedCaches.getSecondaryCache().put(response);
                    SharedCaches.getSecondaryCache().put(retailList);

                });
    }
}
