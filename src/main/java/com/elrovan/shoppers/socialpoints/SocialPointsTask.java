/*
 * Builds the request chain that fetches a social-points credit for the stored shopper and a given
 * credit id, and ends in SocialPointsCallback, which posts the result. The shopper id is read from
 * ShopperPreferences when buildObservable runs. The access token is read inside the lambda, when
 * the request is made.
 */
package com.elrovan.shoppers.socialpoints;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.retails.RetailsClient;
import com.elrovan.model.client.api.retails.RetailsService;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class SocialPointsTask extends BaseUseCase{

    /**
     * Credit id, sent unchanged as the last argument of getSocialPointsCredit.
     */
    private long creditId;

    public SocialPointsTask(Context context, long creditId) {
        super(context);
        this.creditId = creditId;
    }

    @Override
    protected final ApiClient createModel() {
        return new RetailsClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // The cast throws ClassCastException unless this.model holds a RetailsClient, which is
        // what createModel returns.
        final RetailsClient retailsClient = (RetailsClient) this.model;
        return c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)))
                .b(shopperId -> {
                    long id = shopperId;
                    new StringBuilder("ShoppersClient.getSocialPointsIn(").append(creditId).append(") executing...");
                    String token = ShopperPreferences.getAccessToken(retailsClient.context);
                    return ApiFactory.create(RetailsService.class,
                            "https://api.retail-app.example/api/v1/shoppers/", retailsClient.context)
                            .getSocialPointsCredit(token, id, creditId);
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new SocialPointsCallback(this));
    }
}
