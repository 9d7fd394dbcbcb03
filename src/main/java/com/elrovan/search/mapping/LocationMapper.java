/*
 * Converts a search-response collective location into a Location entity.
 */
package com.elrovan.search.mapping;

import com.elrovan.model.entities.Location;

public final class LocationMapper
{
    public static Location toLocation(com.elrovan.model.client.api_jones.responses.search.collectives.Location jLocation)
    {
        // Only the ids, the level 3 and level 5 names, street, other details and zip code come
        // from the response; the continent is fixed at -1L, the other name slots are empty and
        // both coordinates are 0.0.
        return new Location(jLocation.getConcatId(),
            jLocation.getCountryId(),
            -1L,
            jLocation.getLocationLevel2Id(),
            jLocation.getLocationLevel3Id(),
            jLocation.getLocationLevel4Id(),
            jLocation.getLocationLevel5Id(),
            "",
            "",
            "",
            jLocation.getLocationLevel3Name(),
            "",
            jLocation.getLocationLevel5Name(),
            0.0,
            0.0,
            jLocation.getStreet(),
            jLocation.getOtherDetails(),
            jLocation.getZipCode());
    }
}
