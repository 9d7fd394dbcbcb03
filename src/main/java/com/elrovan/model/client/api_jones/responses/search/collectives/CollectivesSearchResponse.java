package com.elrovan.model.client.api_jones.responses.search.collectives;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class CollectivesSearchResponse {
    private Integer maxPages;
    private List<Result> results;

    public Integer getMaxPages() {
        return maxPages;
    }

    public List<Result> getResults() {
        return results;
    }
}
