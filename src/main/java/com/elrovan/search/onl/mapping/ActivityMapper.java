/*
 * Converts search-response activities into entity activities, skipping any entry without an
 * activity type id and returning an empty list for null input.
 */
package com.elrovan.search.onl.mapping;

import com.elrovan.model.client.api_jones.responses.search.onls.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMapper {
    public static List<com.elrovan.model.entities.customers.Activity> toActivities (List<Activity> activities) {
        List<com.elrovan.model.entities.customers.Activity> list = new ArrayList<>();
        if (activities == null) {
            return list;
        }
        for (Activity act : activities) {
            // Entities are built from the activity type id and name; the type name may still be
            // null.
            if (act.getActivityTypeId() != null) {
                list.add(new com.elrovan.model.entities.customers.Activity(act.getActivityTypeId(),
                        act.getActivityTypeName()));
            }
        }
        return list;
    }
}
