/*
 * Collects a recommendation result's activities as model Activity objects, preferring its activity
 * list and falling back to its single activity.
 */
package com.elrovan.recommendations.mapping;

import com.elrovan.model.client.api_jones.recommendations.responses.onls.Result;
import com.elrovan.model.entities.customers.Activity;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationActivityMapper {

  public static List<Activity> toActivities(Result result) {
    List<Activity> activities = new ArrayList<>();
    List<com.elrovan.model.client.api_jones.recommendations.responses.onls.Activity> apiActivities =
        result.getActivitys();
    // A non-empty list wins and the single activity is ignored; for example, two listed activities
    // give two Activity objects.
    if (apiActivities != null && apiActivities.size() > 0) {
      for (com.elrovan.model.client.api_jones.recommendations.responses.onls.Activity apiActivity : apiActivities) {
        activities.add(new Activity(apiActivity.getActivityTypeId().longValue(),
                                    apiActivity.getActivityTypeName()));
      }
    } else {
      // With a null or empty list, the single activity gives one entry, or none if it is also
      // null, so the returned list is never null.
      com.elrovan.model.client.api_jones.recommendations.responses.onls.Activity
          apiActivity = result.getActivity();
      if (apiActivity != null) {
        activities.add(new Activity(apiActivity.getActivityTypeId().longValue(),
                                    apiActivity.getActivityTypeName()));
      }
    }
    return activities;
  }

}
