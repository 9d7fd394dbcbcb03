/*
 * Converts the service areas of an ONL result into Location entities, one per area in the same
 * order. Each missing id is replaced with 0 and each missing name with an empty string, so no null
 * reaches the Location constructor.
 */
package com.elrovan.network.onls.locations;

import com.elrovan.model.client.api_jones.my_network.responses.onls.ServiceArea;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public final class ServiceAreaMapper {

    public static List<Location> toLocations(List<ServiceArea> areaList) {

        // Map the list of locations
        List<Location> locations = new ArrayList<>();
        // The list must not be null; an empty list returns an empty result.
        for (ServiceArea area : areaList) {
            // For example, an area with only country id 34 and country name "Spain" gives 34 and
            // "Spain", with every other id 0 and every other name empty.
            Location location = new Location(
                    area.getCountryId() != null ? area.getCountryId() : 0L,
                    area.getContinentId() != null ? area.getContinentId() : 0L,
                    area.getLocationLevel2Id() != null ? area.getLocationLevel2Id() : 0L,
                    area.getLocationLevel3Id() != null ? area.getLocationLevel3Id() : 0L,
                    area.getLocationLevel4Id() != null ? area.getLocationLevel4Id() : 0L,
                    area.getLocationLevel5Id() != null ? area.getLocationLevel5Id() : 0L,
                    area.getCountryName() != null ? area.getCountryName() : "",
                    area.getContinentName() != null ? area.getContinentName() : "",
                    area.getLocationLevel2Name() != null ? area.getLocationLevel2Name() : "",
                    area.getLocationLevel3Name() != null ? area.getLocationLevel3Name() : "",
                    area.getLocationLevel4Name() != null ? area.getLocationLevel4Name() : "",
                    area.getLocationLevel5Name() != null ? area.getLocationLevel5Name() : ""
            );
            locations.add(location);
        }

        // Return the list
        return locations;
    }

}
