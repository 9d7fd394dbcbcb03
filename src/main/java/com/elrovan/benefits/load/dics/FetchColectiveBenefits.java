/*
 * Fetches collective benefits and publishes them. buildObservable builds a DicApi through
 * ApiFactory.createCached, passing an integer resource, and requests benefits for the COLECTIVE
 * code. ColectiveMapper turns the result into Benefit.Data, and ColectiveResultLogger posts that
 * data to the secondary cache. Unlike FetchAnotherAndFidelization, it does not call getActivities
 * and uses the client only for its context.
 */
package com.elrovan.benefits.load.dics;

import android.content.Context;

import com.mobile.app.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

public class FetchColectiveBenefits extends BaseUseCase {

    public FetchColectiveBenefits(Context context) {
        super(context);
    }

    @Override
    protected final ApiClient createModel() {
        return new DicClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        DicClient client = (DicClient)this.model;
        int kind = DicClient.ActivityKind.COLECTIVE.code;
        return ApiFactory.createCached(client.context, DicApi.class,
                "https://api.retail-service.example/api/v1/dic/",
                client.context.getResources().getInteger(R.integer.cache_seconds_get_benefits_colective))
                .getBenefits(kind)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(new ColectiveMapper(this))
                .b(new ColectiveResultLogger(this))
        ;
    }

}
