/*
 * Converts search-response activities into customer Activity entities, keeping only the type id
 * and the type name.
 */
package com.elrovan.search.mapping;

import com.elrovan.model.client.api_jones.responses.search.collectives.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMapper
{
    public static List<com.elrovan.model.entities.customers.Activity> toActivities(List<Activity> jActivities)
    {
        List<com.elrovan.model.entities.customers.Activity> activities = new ArrayList<>();

        // The list must not be null; an empty list yields an empty result, and the output follows
        // the input order.
        for (Activity jActivity : jActivities) {
            activities.add(new com.elrovan.model.entities.customers.Activity(jActivity.getActivityTypeId(), jActivity.getActivityTypeName()));
        }

        return activities;
    }
}
