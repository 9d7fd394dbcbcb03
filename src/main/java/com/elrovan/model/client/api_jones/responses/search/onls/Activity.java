/*
 * Holds an activity type's id and name, read and replaced only through plain getters and setters
 * with no checks; each field has @a_2 and a @c_2 whose a string is the field's own name.
 */
package com.elrovan.model.client.api_jones.responses.search.onls;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class Activity {

    @a_2
    @c_2(a = "activityTypeId")
    private Long activityTypeId;
    @a_2
    @c_2(a = "activityTypeName")
    private String activityTypeName;


    /**
     * @return The activityTypeName
     */
    public String getActivityTypeName() {
        return activityTypeName;
    }

    /**
     * @param activityTypeName The activityTypeName
     */
    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    /**
     * @return The activityTypeId
     */
    public Long getActivityTypeId() {
        return activityTypeId;
    }

    /**
     * @param activityTypeId The activityTypeId
     */
    public void setActivityTypeId(Long activityTypeId) {
        this.activityTypeId = activityTypeId;
    }

}
