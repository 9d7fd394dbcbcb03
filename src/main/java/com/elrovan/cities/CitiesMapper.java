/*
 * Converts a list of level-5 dictionary location responses into a Location.LocationList, with one
 * Location per response. One shared instance does the work, and CitiesPresenter passes it into its
 * chain.
 */
package com.elrovan.cities;

import com.elrovan.model.client.api.dics.responses.LocationLevel5DicResponse;
import com.elrovan.model.entities.Location;

import f.c.e_2;

import java.util.List;

final class CitiesMapper implements e_2
{
    /**
     * Built eagerly; the mapper has no fields, so this one instance serves every call.
     */
    private static final CitiesMapper instance = new CitiesMapper();

    private CitiesMapper()
    {
    }

    public static e_2 getInstance()
    {
        return instance;
    }

    @Override
    public final Object a(Object jLocations)
    {
        Location.LocationList locations = new Location.LocationList();

        // Unchecked cast: the argument must be a List of LocationLevel5DicResponse or a
        // ClassCastException is thrown, and an empty list yields an empty LocationList.
        for (LocationLevel5DicResponse location : (List<LocationLevel5DicResponse>) jLocations) {
            // The concat id fills the first constructor slot and the name the last, one entity per
            // response in list order.
            locations.addLocation(
                new Location(
                    location.getConcatId(),
                    location.getCountryId(),
                    location.getContinentId(),
                    location.getLocationLevel2Id(),
                    location.getLocationLevel3Id(),
                    location.getLocationLevel4Id(),
                    location.getLocationLevel5Id(),
                    location.getLocationName()
                )
            );
        }

        return locations;
    }
}
