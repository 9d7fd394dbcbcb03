package com.elrovan.model.client.api_jones.recommendations.responses.home;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class RecommendationsMixedResponse {
    private List<Object> results;

    public List<Object> getResults() {
        return results;
    }
}
