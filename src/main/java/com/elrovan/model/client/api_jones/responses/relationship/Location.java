package com.elrovan.model.client.api_jones.responses.relationship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("concatId")
    @Expose
    private String concatId;
    /**
     * The ids are boxed Long, so an absent key stays null rather than becoming 0. Check for null
     * before unboxing or doing arithmetic.
     */
    @SerializedName("countryId")
    @Expose
    private Long countryId;
    @SerializedName("locationLevel2Id")
    @Expose
    private Long locationLevel2Id;
    @SerializedName("locationLevel3Id")
    @Expose
    private Long locationLevel3Id;
    /**
     * Only levels 3 and 5 carry a name next to the id. Levels 2 and 4 have ids alone, so no
     * display text exists for them here.
     */
    @SerializedName("locationLevel3Name")
    @Expose
    private String locationLevel3Name;
    @SerializedName("locationLevel4Id")
    @Expose
    private Long locationLevel4Id;
    @SerializedName("locationLevel5Id")
    @Expose
    private Long locationLevel5Id;
    @SerializedName("locationLevel5Name")
    @Expose
    private String locationLevel5Name;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("otherDetails")
    @Expose
    private String otherDetails;
    @SerializedName("zipCode")
    @Expose
    private String zipCode;
    /**
     * The nested "location" object binds to Location_, not to this class, so its keys follow
     * Location_'s own mapping.
     */
    @SerializedName("location")
    @Expose
    private Location_ location;

    /**
     * @return The concatId
     */
    public String getConcatId() {
        // Each getter returns null when the response had no such key.
        return concatId;
    }

    /**
     * @param concatId The concatId
     */
    public void setConcatId(String concatId) {
        // Each setter stores the reference as given, with no check for null or empty text.
        this.concatId = concatId;
    }

    /**
     * @return The countryId
     */
    public Long getCountryId() {
        return countryId;
    }

    /**
     * @param countryId The countryId
     */
    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    /**
     * @return The locationLevel2Id
     */
    public Long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    /**
     * @param locationLevel2Id The locationLevel2Id
     */
    public void setLocationLevel2Id(Long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    /**
     * @return The locationLevel3Id
     */
    public Long getLocationLevel3Id() {
        return locationLevel3Id;
    }

    /**
     * @param locationLevel3Id The locationLevel3Id
     */
    public void setLocationLevel3Id(Long locationLevel3Id) {
        this.locationLevel3Id = locationLevel3Id;
    }

    /**
     * @return The locationLevel3Name
     */
    public String getLocationLevel3Name() {
        return locationLevel3Name;
    }

    /**
     * @param locationLevel3Name The locationLevel3Name
     */
    public void setLocationLevel3Name(String locationLevel3Name) {
        this.locationLevel3Name = locationLevel3Name;
    }

    /**
     * @return The locationLevel4Id
     */
    public Long getLocationLevel4Id() {
        return locationLevel4Id;
    }

    /**
     * @param locationLevel4Id The locationLevel4Id
     */
    public void setLocationLevel4Id(Long locationLevel4Id) {
        this.locationLevel4Id = locationLevel4Id;
    }

    /**
     * @return The locationLevel5Id
     */
    public Long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    /**
     * @param locationLevel5Id The locationLevel5Id
     */
    public void setLocationLevel5Id(Long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
    }

    /**
     * @return The locationLevel5Name
     */
    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    /**
     * @param locationLevel5Name The locationLevel5Name
     */
    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

    /**
     * @return The street
     */
    public String getStreet() {
        return street;
    }

    /**
     * @param street The street
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * @return The otherDetails
     */
    public String getOtherDetails() {
        return otherDetails;
    }

    /**
     * @param otherDetails The otherDetails
     */
    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    /**
     * @return The zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * @param zipCode The zipCode
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * @return The location
     */
    public Location_ getLocation() {
        return location;
    }

    /**
     * @param location The location
     */
    public void setLocation(Location_ location) {
        this.location = location;
    }

}
