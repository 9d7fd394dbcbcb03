/*
 * Maps activity-preference responses into a CustomerActivityPreference.Data, one preference per
 * response in list order; ShopperCombiner uses it for both activity lists.
 */
package com.elrovan.shopper.preferences;

import com.elrovan.model.client.api.profile.responses.preferences.ActivitiesResponse;
import com.elrovan.model.entities.CustomerActivityPreference;

import java.util.ArrayList;
import java.util.List;

public final class ActivityPreferenceMapper {
  public static CustomerActivityPreference.Data toPreferences(final List<ActivitiesResponse> activities) {
    // A null list yields an empty Data instead of failing.
    if (activities == null) {
      return new CustomerActivityPreference.Data();
    }
    final List<CustomerActivityPreference> preferences = new ArrayList<>();
    for (final ActivitiesResponse activitiesResponse : activities) {
      // A null type id or selected flag throws NullPointerException when unboxed.
      preferences.add(new CustomerActivityPreference(activitiesResponse.getActivityTypeId().longValue(), activitiesResponse.getActivityTypeName(), activitiesResponse.getSelected().booleanValue()));
    }
    return new CustomerActivityPreference.Data(preferences);
  }
}
