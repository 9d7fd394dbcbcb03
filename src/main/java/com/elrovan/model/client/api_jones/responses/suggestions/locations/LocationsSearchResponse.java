/*
 * Holds one location record read from JSON by Gson. Each field is tied to a JSON key by
 * @SerializedName and marked with @Expose, which only matters when the Gson instance excludes
 * fields without that annotation. The record carries a text id, a name and the numeric ids of the
 * continent, the country and levels 2 to 5, each with a plain getter and setter. No checks run, so
 * any key missing from the JSON leaves its field null.
 */
package com.elrovan.model.client.api_jones.responses.suggestions.locations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationsSearchResponse {

    /**
     * The JSON key "_id" fills this field, and getId and setId are its accessors.
     */
    @Expose
    @SerializedName("_id")
    private String Id;

    /**
     * This is a boxed Long, so an absent or null id stays null, and callers that unbox it must
     * check first.
     */
    @Expose
    @SerializedName("continentId")
    private Long continentId;

    @Expose
    @SerializedName("countryId")
    private Long countryId;

    @Expose
    @SerializedName("locationLevel2Id")
    private Long locationLevel2Id;

    @Expose
    @SerializedName("locationLevel3Id")
    private Long locationLevel3Id;

    @Expose
    @SerializedName("locationLevel4Id")
    private Long locationLevel4Id;

    @Expose
    @SerializedName("locationLevel5Id")
    private Long locationLevel5Id;

    @Expose
    @SerializedName("locationName")
    private String locationName;


    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public Long getContinentId() {
        return continentId;
    }

    public void setContinentId(Long continentId) {
        this.continentId = continentId;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public Long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    public void setLocationLevel2Id(Long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    public Long getLocationLevel3Id() {
        return locationLevel3Id;
    }

    public void setLocationLevel3Id(Long locationLevel3Id) {
        this.locationLevel3Id = locationLevel3Id;
    }

    public Long getLocationLevel4Id() {
        return locationLevel4Id;
    }

    public void setLocationLevel4Id(Long locationLevel4Id) {
        this.locationLevel4Id = locationLevel4Id;
    }

    public Long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    public void setLocationLevel5Id(Long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
    }
}
