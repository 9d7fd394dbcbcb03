/*
 * Converts response ServiceArea entries into model Location objects, one per entry in the same
 * order.
 */
package com.elrovan.mapping.customers;

import com.elrovan.model.client.api_jones.detail.responses.onl.ServiceArea;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public final class ServiceAreaMapper {

  public static List<Location> toLocations(List<ServiceArea> serviceAreas) {
    List<Location> locations = new ArrayList<>();
    for (ServiceArea serviceArea : serviceAreas) {
      // Arguments go ids first (country, continent, then levels 2 to 5), followed by the names in
      // the same order. Unlike OfficeMapper, this uses the twelve-argument Location constructor,
      // and a null list throws NullPointerException in the loop.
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
    return locations;
  }

}
