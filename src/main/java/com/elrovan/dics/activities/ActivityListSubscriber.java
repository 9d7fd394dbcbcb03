/*
 * Takes the Activity.ActivityList produced for ActivityLoader's chain and puts it into the
 * secondary SharedCaches cache.
 */
package com.elrovan.dics.activities;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.Activity;

import f.c.b_2;

final class ActivityListSubscriber implements b_2 {

  private final ActivityLoader activityLoader;

  ActivityListSubscriber(ActivityLoader activityLoader) {
    this.activityLoader = activityLoader;
  }

  @Override
  public final void call(Object obj) {
    Activity.ActivityList activityList = (Activity.ActivityList) obj;
    SharedCaches.getSecondaryCache().put(activityList);
  }

}
