package com.elrovan.model.client.api.profile.responses.preferences;

/** JSON model read with Gson; keys are the field names. */
public class ActivitiesResponse {
    private Long activityTypeId;
    private String activityTypeName;
    private Boolean selected;

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public Boolean getSelected() {
        return selected;
    }
}
