/*
 * Converts the activities of one collectives result into app Activity entities in their original
 * order, and CollectivesResultHandler calls it once per result.
 */
package com.elrovan.loader.collectives.mapper;

import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.Result;
import com.elrovan.model.entities.customers.Activity;

import java.util.ArrayList;
import java.util.List;

public final class CollectiveActivityMapper {

    public static List<Activity> toActivities(Result response) {

        List<Activity> collectiveActivities = new ArrayList<>();

        for (com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.Activity activity : response.getActivities()) {
            // Each activity keeps its type id, converted to long, and its type name. An empty
            // activity list yields an empty, non-null list.
            Activity collectiveActivity = new Activity(activity.getActivityTypeId().longValue(), activity.getActivityTypeName());

            collectiveActivities.add(collectiveActivity);
        }

        return collectiveActivities;
    }
}
