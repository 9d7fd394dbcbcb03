/*
 * Turns the shopper id into a fetch of one ONL page through the owner's MyNetworkClient. The
 * request uses the owner's network type, a page size and cache time read from app resources, and
 * the shopper's authorization header. The fetch result is returned for the next step of the
 * owner's chain.
 */
package com.elrovan.network.onls;

import com.build.app.R;
import com.elrovan.model.client.api_jones.my_network.MyNetworkApi;
import com.elrovan.model.client.api_jones.my_network.MyNetworkClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkOnlsCall;
import com.elrovan.model.client.api_jones.my_network.request.MyNetworkDetailRequest;
import com.elrovan.model.client.api_jones.my_network.responses.onls.MyNetworkOnlsResponse;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

/**
 * Requests a page of the ONLs in the shopper's network.
 */
final class OnlsRequestFunc implements e_2 {

    private final OnlsPageLoader owner;

    OnlsRequestFunc(OnlsPageLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object obj) {
        // The incoming value must unbox to a long; a null or a non-Long value throws here.
        long shopperId = (long) obj;

        Class responsesClass = MyNetworkOnlsResponse.class;
        Class apiClass = MyNetworkApi.class;

        // This cast holds only while owner.model is a MyNetworkClient, the type
        // OnlsPageLoader.createModel returns.
        MyNetworkClient model = (MyNetworkClient) owner.model;
        int networkType = owner.networkType;

        String oAuthTokenShopper = ShopperPreferences.getAuthorizationHeader(model.context);
        MyNetworkDetailRequest request = new MyNetworkDetailRequest(
                networkType,
                model.context.getResources().getInteger(R.integer.page_size_in_my_network),
                shopperId);

        // The base path matches the retails request. Only the "my_network/onl" path and
        // MyNetworkOnlsCall (not MyNetworkRetailsCall) make this the ONL request.
        return model.fetch(
                responsesClass,
                apiClass,
                "https://api.shop.example/search/v1/shoppers/",
                "my_network/onl",
                request,
                model.context.getResources().getInteger(R.integer.cache_seconds_my_network),
                new MyNetworkOnlsCall(model, oAuthTokenShopper, request)
        );
    }
}
