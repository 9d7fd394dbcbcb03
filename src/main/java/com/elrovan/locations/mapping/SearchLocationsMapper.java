/*
 * Shared conversion from location search responses to a CollectiveIdList, used by both the suggest
 * mapper and the service-area mapper.
 */
package com.elrovan.locations.mapping;

import com.elrovan.model.client.api_jones.responses.suggestions.locations.LocationsSearchResponse;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.model.entities.Location;

import java.util.List;

public final class SearchLocationsMapper
{
    /**
     * A null list yields an empty CollectiveIdList; otherwise each response becomes one Location,
     * added in list order, so a list of two responses gives two locations.
     */
    public static CollectiveIdList toLocations(List<LocationsSearchResponse> response)
    {
        CollectiveIdList locations = new CollectiveIdList();

        if (response != null) {
            for (LocationsSearchResponse locationsSearchResponse : response) {
                // The response id fills the first constructor slot, where the dictionary mapper
                // uses the concat id instead.
                Location location = new Location(
                    locationsSearchResponse.getId(),
                    locationsSearchResponse.getCountryId(),
                    locationsSearchResponse.getContinentId(),
                    locationsSearchResponse.getLocationLevel2Id(),
                    locationsSearchResponse.getLocationLevel3Id(),
                    locationsSearchResponse.getLocationLevel4Id(),
                    locationsSearchResponse.getLocationLevel5Id(),
                    locationsSearchResponse.getLocationName()
                );

                locations.addLocation(location);
            }
        }

        return locations;
    }
}
