/*
 * Use case that sends the chosen product code and product ids for auto-learning to the shopper
 * service and posts the resulting success flag to SharedCaches. buildObservable starts from the
 * stored shopper id and passes it to AutoLearningRequestFunc for the request. It then maps the
 * reply with SuccessExtractor and hands the Boolean to AutoLearningResultSaver.
 */
package com.elrovan.autolearning;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.data.ShopperPreferences;

import java.util.List;

public final class AutoLearningProductSetter extends BaseUseCase {
    /**
     * Package-private so that AutoLearningRequestFunc can read productCode and productIds when it
     * builds the request.
     */
    String productCode;
    List<Integer> productIds;

    public AutoLearningProductSetter(Context context, String productCode, List<Integer> productIds)
    {
        super(context);
        this.productCode = productCode;
        this.productIds = productIds;
    }

    @Override protected ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override public f.c_2 buildObservable() {
        ConfigClient client = (ConfigClient) model;
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(new AutoLearningRequestFunc(this, client))
                .a(f.a.b.a_2.a())
                .c(SuccessExtractor.getInstance())
                .b(f.g.a_2.b())
                .b(new AutoLearningResultSaver(this));
    }
}
