/*
 * Builds the chain that loads one page of retails in the shopper's network. The stored shopper id
 * goes to an inline function that fetches the page through MyNetworkClient, and
 * RetailsResponseAction then maps the response and posts the results. It follows the same steps as
 * OnlsPageLoader but keeps its request step as an anonymous class.
 */
package com.elrovan.network.retails;

import android.content.Context;

import com.build.app.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkApi;
import com.elrovan.model.client.api_jones.my_network.MyNetworkClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkRetailsCall;
import com.elrovan.model.client.api_jones.my_network.request.MyNetworkDetailRequest;
import com.elrovan.model.client.api_jones.my_network.responses.retails.MyNetworkRetailsResponse;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

/**
 * Loads a page of the retails in the shopper's network.
 */
public class RetailsPageLoader extends BaseUseCase {

    /**
     * Set once in the constructor and read by the request step through RetailsPageLoader.this, so
     * each instance loads a single network type.
     */
    private int networkType;

    public RetailsPageLoader(Context context, int networkType) {
        super(context);
        this.networkType = networkType;
    }

    @Override
    protected final ApiClient createModel() {
        return new MyNetworkClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(new f.c.e_2() {
                    @Override
                    public final Object a(Object obj) {
                        // The value from getShopperId must unbox to a long; null throws here.
                        long shopperId = (long) obj;

                        Class responsesClass = MyNetworkRetailsResponse.class;
                        Class apiClass = MyNetworkApi.class;

                        // This cast holds only while model is a MyNetworkClient, which is what
                        // createModel returns.
                        MyNetworkClient model = (MyNetworkClient) RetailsPageLoader.this.model;
                        int networkType = RetailsPageLoader.this.networkType;

                        String oAuthTokenShopper = ShopperPreferences.getAuthorizationHeader(model.context);
                        // Page size and cache seconds come from the same resources as the ONL
                        // request, so changing them affects both loads.
                        MyNetworkDetailRequest request = new MyNetworkDetailRequest(
                                networkType,
                                model.context.getResources().getInteger(R.integer.page_size_in_my_network),
                                shopperId);

                        // The "my_network/retail" path and MyNetworkRetailsCall are what make this
                        // the retails request. The rest matches OnlsRequestFunc.
                        return model.fetch(
                                responsesClass,
                                apiClass,
                                "https://api.shop.example/search/v1/shoppers/",
                                "my_network/retail",
                                request,
                                model.context.getResources().getInteger(R.integer.cache_seconds_my_network),
                                new MyNetworkRetailsCall(model, oAuthTokenShopper, request)
                        );
                    }
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new RetailsResponseAction(this));
    }

}
