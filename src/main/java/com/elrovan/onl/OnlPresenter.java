/*
 * Loads the detail of one onl for the current user. It starts a chain from the stored user id,
 * then requests the detail with that id, the onl id and the access token. It passes an OnlMapper
 * and an OnlSuccessCallback, both bound to this presenter.
 */
package com.elrovan.onl;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;
import com.mobile.app.R;

import f.c_2;

public class OnlPresenter extends BaseUseCase
{
    /**
     * Fixed at construction, then read inside the lambda through the captured presenter.
     */
    private long onlId;

    public OnlPresenter(Context context, long onlId)
    {
        super(context);
        this.onlId = onlId;
    }

    @Override
    protected final ApiClient createModel()
    {
        return new DetailClient(context);
    }

    @Override
    public final c_2 buildObservable()
    {
        DetailClient detailClient = (DetailClient) model;
        // Local alias so the lambda reads onlId from this presenter.
        OnlPresenter presenter = this;

        // Starts from the stored user id and then requests the detail of the onl
        return c_2.b(Long.valueOf(ShopperPreferences.getUserId(context)))
                .b(userId -> {
                    // Unboxes the Long user id that the chain starts from.
                    long userIdValue = userId;
                    long requestedOnlId = presenter.onlId;
                    // The token and the API are obtained when the lambda runs, not when
                    // buildObservable is called.
                    String accessToken = ShopperPreferences.getAccessToken(detailClient.context);
                    // Cached detail API with a fixed base URL and a lifetime from the
                    // cache_seconds_get_detail resource.
                    return ApiFactory.createWithCache(detailClient.context, DetailApi.class,
                            "https://search.service.example/search/v1/shoppers/",
                            detailClient.context.getResources().getInteger(R.integer.cache_seconds_get_detail))
                            .getDetailOfOnl(accessToken, requestedOnlId, userIdValue);
                })
                .c(new OnlMapper(this))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new OnlSuccessCallback(this));
    }
}
