/*
 * Copies each activity of a collectives result into a domain Activity, keeping only its type ID
 * widened to long and its type name, in the same order.
 */
package com.elrovan.shopper.mynetwork.collectives.activities;

import com.elrovan.model.client.api_jones.my_network.responses.collectives.Result;
import com.elrovan.model.entities.customers.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMapper {

    public static List<Activity> toActivities(Result collectiveResult) {
        ArrayList<Activity> newActivities = new ArrayList<>();
        for (com.elrovan.model.client.api_jones.my_network.responses.collectives.Activity activity : collectiveResult.getActivities()) {
            newActivities.add(new Activity(activity.getActivityTypeId().longValue(), activity.getActivityTypeName()));
        }
        return newActivities;
    }

}
