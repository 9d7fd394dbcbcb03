package com.elrovan.model.client.api.notifications.responses;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class NotificationsResponse {
    private int maxPages;
    private List<Result> results;

    public int getMaxPages() {
        return maxPages;
    }

    public List<Result> getResults() {
        return results;
    }
}
