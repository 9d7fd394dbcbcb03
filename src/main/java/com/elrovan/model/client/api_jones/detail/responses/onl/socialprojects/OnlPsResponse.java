package com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class OnlPsResponse {
    private int maxPages;
    private List<Result> results;

    public int getMaxPages() {
        return maxPages;
    }

    public List<Result> getResults() {
        return results;
    }
}
