/*
 * Maps an activity type's name and numeric id from JSON through Gson key annotations; both are
 * boxed, so each is null when its key is missing from the response.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Activity {

    @SerializedName("activityTypeName")
    @Expose
    private String activityTypeName;
    @SerializedName("activityTypeId")
    @Expose
    private Long activityTypeId;

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public Long getActivityTypeId() {
        return activityTypeId;
    }

    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

}
