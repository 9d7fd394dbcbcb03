package com.elrovan.model.client.api_jones.detail.responses.onl;

/** JSON model read with Gson; keys are the field names. */
public class Activity {
    private Long activityTypeId;
    private String activityTypeName;

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }
}
