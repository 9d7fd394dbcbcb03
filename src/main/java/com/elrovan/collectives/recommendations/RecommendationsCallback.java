/*
 * Turns a recommended-collectives response into a Collective.CollectiveList and stores it in the
 * secondary shared cache; RecommendationsLoader.buildObservable adds an instance as the last step
 * of its chain.
 */
package com.elrovan.collectives.recommendations;

import com.elrovan.bus.SharedCaches;
import com.elrovan.collectives.recommendations.mapping.CollectiveMapper;
import com.elrovan.model.client.api_jones.recommendations.responses.collectives.RecommendationCollectivesResponse;
import com.elrovan.model.client.api_jones.recommendations.responses.collectives.Result;
import com.elrovan.model.entities.customers.collectives.Collective;

import f.c.b_2;

final class RecommendationsCallback implements b_2 {

    private final RecommendationsLoader owner;

    RecommendationsCallback(RecommendationsLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        RecommendationCollectivesResponse response = (RecommendationCollectivesResponse) o;

        Collective.CollectiveList list = new Collective.CollectiveList();
        // Each Result is mapped by CollectiveMapper in response order, so the list keeps the
        // server's ordering; an empty result set still produces and caches an empty list.
        for (Result result : response.getResults()) {
            list.addItem(CollectiveMapper.toCollective(result));
        }
        /**
         * The response contains the data needed for pagination, so we cache it.
         */
        if (response.getMaxPages() != null) {
            SharedCaches.getSecondaryCache().put(response);
        }
        SharedCaches.getSecondaryCache().put(list);
    }

}
