/*
 * Requests one page of donation results for the stored shopper ID through a cached MyNetworkApi
 * created by ApiFactory, then passes the response to DonationsResultHandler. Unlike the
 * collectives fetcher, it calls getOnlsAndPsForDonation directly instead of the client's getCached
 * helper.
 */
package com.elrovan.shopper.mynetwork.donations;

import android.content.Context;

import com.app.res.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkApi;
import com.elrovan.model.client.api_jones.my_network.MyNetworkClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

public class MyNetworkDonationsFetcher extends BaseUseCase {

    /**
     * Page index fixed at construction and sent with each request this instance builds.
     */
    private int page;

    public MyNetworkDonationsFetcher(Context context, int page) {
        super(context);
        this.page = page;
    }

    @Override
    protected final ApiClient createModel() {
        return new MyNetworkClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(value -> {
                    long shopperId = (long) value;
                    final MyNetworkClient api = (MyNetworkClient) model;
                    final int currentPage = page;
                    String authToken = ShopperPreferences.getAuthToken(api.context);
                    // Cache lifetime and page size come from the same integer resources the
                    // collectives fetcher uses; the auth token is read from preferences when the
                    // function runs.
                    return ApiFactory.createCached(api.context, MyNetworkApi.class,
                            "https://search.vendor.example/search/v1/shoppers/",
                            api.context.getResources().getInteger(R.integer.cache_seconds_my_network))
                            .getOnlsAndPsForDonation(authToken, shopperId, currentPage,
                                    api.context.getResources().getInteger(R.integer.page_size_in_my_network));
                })
                .a(f.a.b.a_2.a()).b(f.g.a_2.b())
                .b(new DonationsResultHandler(this));
    }

}
