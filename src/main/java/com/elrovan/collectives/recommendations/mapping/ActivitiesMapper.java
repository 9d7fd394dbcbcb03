/*
 * Converts the network activities inside a recommendation Result into domain Activity objects;
 * CollectiveMapper uses it when building each Collective.
 */
package com.elrovan.collectives.recommendations.mapping;

import com.elrovan.model.client.api_jones.recommendations.responses.collectives.Result;
import com.elrovan.model.entities.customers.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transforms raw Activity data, extracted from a recommended Collective payload, into
 * Business Domain Entities.
 */
public final class ActivitiesMapper {

    public static List<Activity> toActivities(Result result) {
        List<Activity> activities = new ArrayList<>();
        List<com.elrovan.model.client.api_jones.recommendations.responses.collectives.Activity> networkActivities = result.getActivities();

        // A null activity list yields an empty list rather than null, so callers can iterate the
        // result directly; each entry's type id is unboxed, so it must be non-null.
        if (networkActivities != null) {
            for (com.elrovan.model.client.api_jones.recommendations.responses.collectives.Activity networkActivity: networkActivities) {
                Activity activity = new Activity(
                        networkActivity.getActivityTypeId().longValue(),
                        networkActivity.getActivityTypeName()
                );
                activities.add(activity);
            }
        }

        return activities;
    }

}
