/*
 * Declares an authenticated GET on the search path that takes a location name, a level and a
 * country id as query values. It returns c_2 wrapping a list of LocationsSearchResponse. The
 * levelFrom argument fills the locationLevel query.
 */
package com.elrovan.model.client.api_jones;

import com.elrovan.model.client.api_jones.responses.suggestions.locations.LocationsSearchResponse;

import e.c.GET;
import e.c.Header;
import e.c.Query;

import f.c_2;

import java.util.List;

public interface LocationsSearchApi {

    /**
     * Searching locations.
     */
    @GET(value = "search")
    c_2<List<LocationsSearchResponse>> search(@Header("Authorization") String authorization,
                                              @Query("locationName") String locationName,
                                              @Query("locationLevel") int levelFrom,
                                              @Query("countryId") int countryId);
}
