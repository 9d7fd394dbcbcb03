/*
 * Receives a RecommendationRetailsResponse, maps each result to a Retail with
 * RecommendationResultMapper, and publishes the list to the secondary shared cache.
 */
package com.elrovan.presenters.recommendations;

import com.elrovan.presenters.recommendations.mapping.RecommendationResultMapper;
import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.RecommendationRetailsResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.Result;
import com.elrovan.model.entities.customers.retail.Retail;

import f.c.b_2;

final class RecommendationsSubscriber implements b_2 {
    private final RecommendationsPresenter presenter;

    RecommendationsSubscriber(RecommendationsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast expects a RecommendationRetailsResponse. The whole response goes to the cache
     * first, but only when getMaxPages() is non-null. The retail list is passed on every call,
     * even when it is empty.
     */
    @Override
    public void call(Object o) {
        RecommendationRetailsResponse recommendationRetails = ((RecommendationRetailsResponse) o);

        Retail.RetailList retails = new Retail.RetailList();
        for (Result recommendationRetail : recommendationRetails.getResults()) {
            Retail retail = RecommendationResultMapper.toRetail(recommendationRetail);
            retails.addItem(retail);
        }

        if(recommendationRetails.getMaxPages() != null)
            SharedCaches.getSecondaryCache().c(recommendationRetails);
        SharedCaches.getSecondaryCache().c(retails);
    }
}
