/*
 * Loads two benefit categories from the dictionary service and combines them into one
 * Benefit.Data. Each getActivities call passes an activity code and an integer read from
 * resources. Its list result then goes through the matching singleton mapper. MergeBenefitData
 * joins the two mapped results, and BenefitDataLogger posts the joined data to the secondary
 * cache.
 */
package com.elrovan.benefits.load.dics;

import android.content.Context;

import com.mobile.app.R;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.presenters.BaseUseCase;

public class FetchAnotherAndFidelization extends BaseUseCase {

    public FetchAnotherAndFidelization(Context context) {
        super(context);
    }

    @Override
    protected final ApiClient createModel() {
        return new DicClient(context);
    }

    @Override
    public final f.c_2 buildObservable() {
        DicClient client = (DicClient)this.model;
        return f.c_2.a(
                client.getActivities(DicClient.ActivityKind.ANOTHERS.code,
                        client.context.getResources().getInteger(R.integer.cache_seconds_get_another_benefits))
                        .c(FetchAnotherMapper.getInstance()),
                client.getActivities(DicClient.ActivityKind.FIDELIZATION.code,
                        client.context.getResources().getInteger(R.integer.cache_seconds_get_fidelization_benefits))
                        .c(FetchFidelizationMapper.getInstance()),
                MergeBenefitData.getInstance()
        )
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new BenefitDataLogger(this));
    }
}
