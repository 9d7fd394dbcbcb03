/*
 * Converts the collective activities response into the domain list, one Activity per response
 * entry, in response order. Each Activity is built from the entry's type id and type name. A
 * single shared instance is handed out through getInstance, and the private constructor keeps
 * other instances from being made.
 */
package com.elrovan.activities.dic;

import com.elrovan.model.client.api.dics.responses.CollectiveActivityDicResponse;
import com.elrovan.model.entities.customers.Activity;

import f.c.e_2;

import java.util.List;

// Maps the dictionary response list to an ActivityList.
final class ActivityListMapper implements e_2<List<CollectiveActivityDicResponse>, Activity.ActivityList> {

    private static final ActivityListMapper INSTANCE = new ActivityListMapper();

    public static e_2<List<CollectiveActivityDicResponse>, Activity.ActivityList> getInstance() {
        return INSTANCE;
    }

    private ActivityListMapper() {
    }

    @Override
    public Activity.ActivityList a(List<CollectiveActivityDicResponse> activitiesData) {
        Activity.ActivityList activityList = new Activity.ActivityList();

        // A null list throws NullPointerException here, and an empty list gives an empty
        // ActivityList.
        for (CollectiveActivityDicResponse activityData : activitiesData) {
            activityList.addItem(new Activity(activityData.getActivityTypeId(), activityData.getActivityTypeName()));
        }

        return activityList;
    }
}
