/*
 * Holds one retail location read from a JSON response, with each field bound to the key named in
 * its SerializedName annotation. Gson fills the fields directly, so the JSON key, not the getter
 * or setter name, decides what is read, and the accessors only get or set the stored value. All
 * numeric fields are boxed, so a key missing from the response leaves null rather than zero. The
 * nested Location object is kept as Gson builds it.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Locations {

    @Expose
    @SerializedName("zipCode")
    private String zipCode;

    @Expose
    @SerializedName("city")
    private String city;
    
    @Expose
    @SerializedName("otherDetails")
    private String otherDetails;
    
    /**
     * Long rather than long, so an absent key stays null, and unboxing it into a primitive without
     * a check throws NullPointerException.
     */
    @Expose
    @SerializedName("countryId")
    private Long countryId;

    /**
     * Levels 3 and 5 carry both a name and an id here, while levels 2 and 4 carry only an id.
     */
    @Expose
    @SerializedName("locationLevel3Name")
    private String locationLevel3Name;
    
    @Expose
    @SerializedName("locationLevel5Name")
    private String locationLevel5Name;

    @Expose
    @SerializedName("locationLevel4Id")
    private Long locationLevel4Id;
    
    @Expose
    @SerializedName("locationLevel5Id")
    private Long locationLevel5Id;
    
    @Expose
    @SerializedName("locationLevel2Id")
    private Long locationLevel2Id;
        
    /**
     * Kept as a String, not a number, so the value is stored as the text the response gives.
     */
    @Expose
    @SerializedName("concatId")
    private String concatId;

    @Expose
    @SerializedName("locationLevel3Id")
    private Long locationLevel3Id;

    @Expose
    @SerializedName("street")
    private String street;

    /**
     * Mapped through its own class, and it stays null when the response has no location key.
     */
    @Expose
    @SerializedName("location")
    private Location location;

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public Long getLocationLevel4Id() {
        return locationLevel4Id;
    }

    public void setLocationLevel4Id(Long localLevelForthId) {
        this.locationLevel4Id = localLevelForthId;
    }

    public Long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    public void setLocationLevel5Id(Long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
    }

    public Long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    public void setLocationLevel2Id(Long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    public String getConcatId() {
        return concatId;
    }

    public void setConcatId(String concatId) {
        this.concatId = concatId;
    }

    public Long getLocationLevel3Id() {
        return locationLevel3Id;
    }

    public void setLocationLevel3Id(Long ocationLevelThirdId) {
        this.locationLevel3Id = ocationLevelThirdId;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public String getLocationLevel3Name() {
        return locationLevel3Name;
    }

    public void setLocationLevel3Name(String locationLevel3Name) {
        this.locationLevel3Name = locationLevel3Name;
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }
}
