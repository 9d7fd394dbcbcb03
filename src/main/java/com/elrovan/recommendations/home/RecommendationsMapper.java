/*
 * Converts the mixed recommendations response from RecommendationsRequest's chain into a
 * CustomerBase.Data by delegating to RecommendationsRequest.parseRecommendations; other input
 * types fail the cast.
 */
package com.elrovan.recommendations.home;

import com.elrovan.model.client.api_jones.recommendations.responses.home.RecommendationsMixedResponse;

import f.c.e_2;

final class RecommendationsMapper implements e_2 {

    RecommendationsMapper(RecommendationsRequest recommendationsrequest)
    {
        outer = recommendationsrequest;
    }

    @Override
    public final Object a(Object obj)
    {
        return RecommendationsRequest.parseRecommendations((RecommendationsMixedResponse)obj);
    }

    private final RecommendationsRequest outer;
}
