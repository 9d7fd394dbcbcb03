package com.elrovan.model.client.api.dics.responses;

/** JSON model read with Gson; keys are the field names. */
public class OnlActivityDicResponse {
    private Long activityTypeId;
    private String activityTypeName;

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }
}
