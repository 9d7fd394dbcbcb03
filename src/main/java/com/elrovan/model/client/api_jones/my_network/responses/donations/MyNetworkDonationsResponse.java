package com.elrovan.model.client.api_jones.my_network.responses.donations;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class MyNetworkDonationsResponse {
    private Integer maxPages;
    private List<Result> results;

    public Integer getMaxPages() {
        return maxPages;
    }

    public List<Result> getResults() {
        return results;
    }
}
