/*
 * Builds a request that suggests a new customer, flattening a Location into its continent, country
 * and level 2 to 5 ids.
 */
package com.elrovan.model.client.api.requests;

import com.elrovan.model.entities.Location;

public class FeedbackSuggestionRequest {

    public long shopperId;
    public long customerTypeId;
    public String suggestedCustomerName;
    public long continentId;
    public long countryId;
    public long locationLevel2Id;
    public long locationLevel3Id;
    public long locationLevel4Id;
    public long locationLevel5Id;

    /**
     * location must be non-null, since every id is read from it. The ids are copied at
     * construction, so later changes to the Location do not reach this request.
     */
    public FeedbackSuggestionRequest(long shopperId, long customerTypeId, String suggestedCustomerName, Location location) {
        this.shopperId = shopperId;
        this.customerTypeId = customerTypeId;
        this.suggestedCustomerName = suggestedCustomerName;
        this.continentId = location.getContinentId();
        this.countryId = location.getCountryId();
        this.locationLevel2Id = location.getLocationLevel2Id();
        this.locationLevel3Id = location.getLocationLevel3Id();
        this.locationLevel4Id = location.getLocationLevel4Id();
        this.locationLevel5Id = location.getLocationLevel5Id();
    }
}
