/*
 * Builds model Location objects from a recommendation result's suggested service areas, one per
 * entry in order, using the same argument layout as ServiceAreaMapper.
 */
package com.elrovan.recommendations.mapping;

import com.elrovan.model.client.api_jones.recommendations.responses.onls.Result;
import com.elrovan.model.client.api_jones.recommendations.responses.onls.ServiceAreaSuggested;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public final class RecommendationLocationMapper {

  public static List<Location> toLocations(Result result) {
    List<Location> locations = new ArrayList<>();
    // A null list is treated as none, so the method returns an empty list rather than throwing; an
    // empty list gives the same result.
    List<ServiceAreaSuggested> serviceAreas = result.getServiceAreaSuggested();
    if (serviceAreas != null) {
      for (ServiceAreaSuggested serviceArea : serviceAreas) {
        // Ids come first for country, continent and levels 2 to 5, then the names in that order.
        locations.add(new Location(serviceArea.getCountryId(),
                                   serviceArea.getContinentId(),
                                   serviceArea.getLocationLevel2Id(),
                                   serviceArea.getLocationLevel3Id(),
                                   serviceArea.getLocationLevel4Id(),
                                   serviceArea.getLocationLevel5Id(),
                                   serviceArea.getCountryName(),
                                   serviceArea.getContinentName(),
                                   serviceArea.getLocationLevel2Name(),
                                   serviceArea.getLocationLevel3Name(),
                                   serviceArea.getLocationLevel4Name(),
                                   serviceArea.getLocationLevel5Name()));
      }
    }
    return locations;
  }

}
