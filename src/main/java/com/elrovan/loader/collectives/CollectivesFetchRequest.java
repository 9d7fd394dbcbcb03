/*
 * Builds a reactive request that calls the detail API's getDiscountFromCollectives for one
 * contributor and category on behalf of the stored shopper. The response goes to
 * CollectivesResultHandler, which maps it and puts it into the shared secondary cache. The cast in
 * buildObservable expects this.model to be a DetailClient, the type createModel returns, so the
 * two must change together.
 */
package com.elrovan.loader.collectives;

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

public class CollectivesFetchRequest extends BaseUseCase {
    /**
     * Both ids are set once by the constructor and read only when the chain built by
     * buildObservable runs.
     */
    private long contributorId;
    private int categoryId;

    public CollectivesFetchRequest(Context context, long contributorId, int categoryId) {
        super(context);

        this.contributorId = contributorId;
        this.categoryId = categoryId;
    }

    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final Observable buildObservable() {
        // The shopper id is read from preferences when buildObservable is called, not later,
        // because Observable.just receives a value that is already computed.
        return Observable.just(ShopperPreferences.getShopperId(context))
                .b(shopperId -> {
                    DetailClient model = (DetailClient) this.model;
                    // The category id is sent as the last API argument, and the contributor id is
                    // sent as the collective id.
                    int discountRetail = categoryId;
                    long shopperIdValue = shopperId.longValue();
                    long collectiveId = contributorId;
                    String authorization = ShopperPreferences.getAuthorizationHeader(model.context);
                    String baseUrl = "https://api.store.example/search/v1/shoppers/";
                    // A new API instance is built on each run from the base URL literal and an
                    // integer resource.
                    DetailApi detailApi = ApiFactory.create(model.context, DetailApi.class, baseUrl, model.context.getResources().getInteger(R.integer.cache_seconds_get_detail_lists));
                    // The page size comes from a resource, so every request asks for the same
                    // fixed size, and no page index is sent.
                    int pageSize = model.context.getResources().getInteger(R.integer.page_size_in_detail_lists);
                    return detailApi.getDiscountFromCollectives(authorization, collectiveId, shopperIdValue, pageSize,
                            discountRetail);
                })
                .a(AndroidSchedulers.mainThread())
                .b(Schedulers.b())
                .b(new CollectivesResultHandler(this));
    }
}
