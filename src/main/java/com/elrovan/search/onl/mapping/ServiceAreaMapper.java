/*
 * Maps each service-area entry of a search result to a Location in input order, copying the
 * country, continent and level 2 to 5 ids first and then their names.
 */
package com.elrovan.search.onl.mapping;

import com.elrovan.model.client.api_jones.responses.search.onls.ServiceArea;
import com.elrovan.model.entities.Location;

import java.util.ArrayList;
import java.util.List;

public final class ServiceAreaMapper {
    public static List<Location> toLocations(List<ServiceArea> serviceArea) {
        List<Location> list = new ArrayList<>();

        // Unlike ActivityMapper, there is no null check, so a null list throws
        // NullPointerException; an empty list yields an empty result.
        for (ServiceArea loc : serviceArea) {
            list.add(new Location(loc.getCountryId		   (),
                                  loc.getContinentId	   (),
                                  loc.getLocationLevel2Id  (),
                                  loc.getLocationLevel3Id  (),
                                  loc.getLocationLevel4Id  (),
                                  loc.getLocationLevel5Id  (),
                                  loc.getCountryName 	   (),
                                  loc.getContinentName	   (),
                                  loc.getLocationLevel2Name(),
                                  loc.getLocationLevel3Name(),
                                  loc.getLocationLevel4Name(),
                                  loc.getLocationLevel5Name()));
        }
        return list;
    }


}
