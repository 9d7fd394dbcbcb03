/*
 * Builds a reactive request that calls the detail API's getDiscountOnAnotherRetails for one retail
 * and type on behalf of the stored shopper. The response goes to RetailCustomersResultHandler,
 * which maps it with RetailMapper into the shared secondary cache. The class matches
 * RetailsFetchRequest except for the endpoint method and the handler, so shared setup changes
 * belong in both.
 */
package com.elrovan.loader.retails;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;
import com.store.app.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FetchRetailCustomersUseCase extends BaseUseCase {
    private long retailId;
    private int typeId;

    public FetchRetailCustomersUseCase(Context context, long retailId, int typeId) {
        super(context);

        this.retailId = retailId;
        this.typeId = typeId;
    }

    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final Observable buildObservable() {
        // The shopper id is read from preferences when buildObservable runs, because
        // Observable.just receives a value already computed.
        return Observable.just(ShopperPreferences.getShopperId(context))
                .b(shopperId -> {
                    DetailClient model = (DetailClient) this.model;
                    int discountRetail = typeId;
                    long shopperIdValue = shopperId;
                    // This local copy shadows the field inside the lambda, so the call below reads
                    // the value stored by the constructor.
                    long retailId = this.retailId;
                    String authorization = ShopperPreferences.getAuthorizationHeader(model.context);
                    String baseUrl = "https://api.store.example/search/v1/shoppers/";
                    // A new API instance is built on each run from the base URL literal and an
                    // integer resource.
                    DetailApi detailApi = ApiFactory.create(model.context, DetailApi.class, baseUrl, model.context.getResources().getInteger(R.integer.cache_seconds_get_detail_lists));
                    int pageSize = model.context.getResources().getInteger(R.integer.page_size_in_detail_lists);
                    // Arguments go in the order authorization, retail id, shopper id, page size,
                    // then type id. The page size comes from a resource, and no page index is
                    // sent.
                    return detailApi.getDiscountOnAnotherRetails(authorization, retailId, shopperIdValue, pageSize,
                            discountRetail);
                })
                .a(AndroidSchedulers.mainThread())
                .b(Schedulers.b())
                .b(new RetailCustomersResultHandler(this));
    }
}
