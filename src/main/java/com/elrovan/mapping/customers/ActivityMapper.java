/*
 * Converts a detail response's Activity list into model Activity objects, one per item in the same
 * order.
 */
package com.elrovan.mapping.customers;

import com.elrovan.model.entities.customers.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityMapper {

  public static List<Activity> toActivities(List<com.elrovan.model.client.api_jones.detail.responses
      .onl.Activity> apiActivities) {
    List<Activity> activities = new ArrayList<>();
    for (com.elrovan.model.client.api_jones.detail.responses
        .onl.Activity apiActivity : apiActivities) {
      // The type id is unboxed with longValue, so a null id throws NullPointerException; a null
      // input list throws in the loop.
      activities.add(new Activity(apiActivity.getActivityTypeId().longValue(),
                                  apiActivity.getActivityTypeName()));
    }
    return activities;
  }

}
