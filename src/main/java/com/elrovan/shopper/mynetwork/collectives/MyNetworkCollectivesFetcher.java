/*
 * Loads one page of the shopper's my-network collectives: buildObservable starts from the stored
 * shopper ID, builds a paged MyNetworkRequest and fetches it through the MyNetworkClient's
 * getCached helper, then hands the response to CollectivesResultHandler. The page number is fixed
 * at construction; page size and cache lifetime come from integer resources.
 */
package com.elrovan.shopper.mynetwork.collectives;

import android.content.Context;

import com.app.res.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkApi;
import com.elrovan.model.client.api_jones.my_network.MyNetworkClient;
import com.elrovan.model.client.api_jones.my_network.MyNetworkCollectivesCall;
import com.elrovan.model.client.api_jones.my_network.request.MyNetworkRequest;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.MyNetworkCollectivesResponse;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

public class MyNetworkCollectivesFetcher extends BaseUseCase {

    /**
     * Page index sent in the request; set once by the constructor and read when the request is
     * built.
     */
    private int page;

    public MyNetworkCollectivesFetcher(Context context, int page) {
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
                    // Unboxes the stored ID; a value that is not a Long throws ClassCastException
                    // here.
                    long shopperId = (long) value;
                    final MyNetworkClient api = (MyNetworkClient) model;
                    final int currentPage = page;
                    String authToken = ShopperPreferences.getAuthToken(api.context);
                    MyNetworkRequest request = new MyNetworkRequest(currentPage,
                            api.context.getResources().getInteger(R.integer.page_size_in_my_network), shopperId);
                    // getCached receives the response type, API interface, base path, a path
                    // string, the request, the cache seconds and a MyNetworkCollectivesCall built
                    // from the same request and auth token.
                    return api.getCached(MyNetworkCollectivesResponse.class, MyNetworkApi.class,
                            "https://search.vendor.example/search/v1/shoppers/", "my_network/collective", request,
                            api.context.getResources().getInteger(R.integer.cache_seconds_my_network),
                            new MyNetworkCollectivesCall(api, authToken, request));
                })
                .a(f.a.b.a_2.a()).b(f.g.a_2.b())
                .b(new CollectivesResultHandler(this));
    }

}
