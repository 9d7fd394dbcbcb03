/*
 * Converts the activity entries of a collective detail response into domain Activity objects, in
 * order, from each entry's type id and type name. A null list throws, and an empty list gives a
 * new empty list.
 */
package com.elrovan.collective.mapping;

import com.elrovan.model.entities.customers.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMapper {
    public static List<Activity> toActivities(List<com.elrovan.model.client.api_jones.detail.responses.collective.Activity> serviceActivities) {
        List<Activity> activities = new ArrayList<>();

        for (com.elrovan.model.client.api_jones.detail.responses.collective.Activity serviceActivity : serviceActivities) {
            activities.add(new Activity(serviceActivity.getActivityTypeId(), serviceActivity.getActivityTypeName()));
        }

        return activities;
    }
}
