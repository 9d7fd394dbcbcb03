/*
 * Converts service areas from an API response into Location entities, one per area and in input
 * order. Every missing id becomes 0 and every missing name becomes an empty string, so Location
 * never receives null.
 */
package com.elrovan.location.mapping;

import com.elrovan.model.client.api_jones.detail.responses.socialproject.ServiceArea;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public final class ServiceAreaMapper {
    /**
     * A null list throws NullPointerException at the loop, and an empty one yields an empty list.
     */
    public static List<Location> toLocations(List<ServiceArea> list) {
        List<Location> arrayList = new ArrayList();
        for (ServiceArea serviceArea : list) {
            // Ids go first (country, continent, levels 2 to 5), then the names in the same order.
            // An area with countryId 34, countryName "X" and nothing else becomes Location(34, 0,
            // 0, 0, 0, 0, "X", "", "", "", "", "").
            Location location = new Location(Long.valueOf(serviceArea.getCountryId() != null ? serviceArea.getCountryId().longValue() : 0), Long.valueOf(serviceArea.getContinentId() != null ? serviceArea.getContinentId().longValue() : 0), Long.valueOf(serviceArea.getLocationLevel2Id() != null ? serviceArea.getLocationLevel2Id().longValue() : 0), Long.valueOf(serviceArea.getLocationLevel3Id() != null ? serviceArea.getLocationLevel3Id().longValue() : 0), Long.valueOf(serviceArea.getLocationLevel4Id() != null ? serviceArea.getLocationLevel4Id().longValue() : 0), Long.valueOf(serviceArea.getLocationLevel5Id() != null ? serviceArea.getLocationLevel5Id().longValue() : 0), serviceArea.getCountryName() != null ? serviceArea.getCountryName() : "", serviceArea.getContinentName() != null ? serviceArea.getContinentName() : "", serviceArea.getLocationLevel2Name() != null ? serviceArea.getLocationLevel2Name() : "", serviceArea.getLocationLevel3Name() != null ? serviceArea.getLocationLevel3Name() : "", serviceArea.getLocationLevel4Name() != null ? serviceArea.getLocationLevel4Name() : "", serviceArea.getLocationLevel5Name() != null ? serviceArea.getLocationLevel5Name() : "");
            arrayList.add(location);
        }
        return arrayList;
    }
}
