/*
 * Turns the activity dictionary response list into an Activity.ActivityList, and ActivityLoader
 * passes its one shared instance into its request chain.
 */
package com.elrovan.dics.activities;

import com.elrovan.model.client.api.dics.responses.OnlActivityDicResponse;
import com.elrovan.model.entities.customers.Activity;

import f.c.e_2;

import java.util.List;

final class ActivityListMapper implements e_2 {

  private static final ActivityListMapper INSTANCE = new ActivityListMapper();

  private ActivityListMapper() {

  }

  public static e_2 getInstance() {
    return INSTANCE;
  }

  @Override
  public final Object a(Object obj) {
    List<OnlActivityDicResponse> onlActivityDicResponses = (List<OnlActivityDicResponse>) obj;
    Activity.ActivityList activityList = new Activity.ActivityList();
    for (OnlActivityDicResponse onlActivityDicResponse : onlActivityDicResponses) {
      activityList.addItem(new Activity(onlActivityDicResponse.getActivityTypeId(),
                                        onlActivityDicResponse.getActivityTypeName()));
    }
    return activityList;
  }

}
