/*
 * Posts each CustomerBase.Data produced by RecommendationsRequest's chain to the secondary shared
 * cache; the incoming value is cast first, so any other type throws a ClassCastException.
 */
package com.elrovan.recommendations.home;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class RecommendationsPublisher implements b_2 {

    RecommendationsPublisher(RecommendationsRequest recommendationsrequest)
    {
        request = recommendationsrequest;
    }

    @Override
    public final void call(Object obj)
    {
        com.elrovan.model.entities.customers.CustomerBase.Data data = (com.elrovan.model.entities.customers.CustomerBase.Data)obj;
        SharedCaches.getSecondaryCache().post(data);
    }

    private final RecommendationsRequest request;
}
