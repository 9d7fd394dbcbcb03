/*
 * Holds a home location, an optional search location and a shopper date. All three are set only by
 * the constructors, because the class has no setters.
 */
package com.elrovan.model.client.api.requests;

import com.elrovan.model.client.shared_entities.LocationApiModel;

import java.util.Date;

public class SolidaryWeekRequest {
    private LocationApiModel locationHome;
    private LocationApiModel locationSearch;
    private Date shopperDate;

    /**
     * Sets locationSearch to null, for a request that names only the home location.
     */
    public SolidaryWeekRequest(LocationApiModel locationHome, Date shopperDate){
        this.locationHome = locationHome;
        this.locationSearch = null;
        this.shopperDate = shopperDate;
    }

    public SolidaryWeekRequest(LocationApiModel locationHome, LocationApiModel locationSearch, Date shopperDate){
        this.locationHome = locationHome;
        this.locationSearch = locationSearch;
        this.shopperDate = shopperDate;
    }
}
