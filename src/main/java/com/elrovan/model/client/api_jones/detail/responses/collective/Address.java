/*
 * Maps one JSON address object to fields through Gson, and each field takes the value of the key
 * named in its @SerializedName. The getters and setters only read and assign. Gson creates the
 * object through the implicit no-argument constructor and sets the fields by reflection, so a
 * missing or null key leaves its field null, and unknown keys are skipped. @Expose matters only to
 * a Gson instance that excludes unannotated fields, and all twelve fields carry it.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    /**
     * Typed String while the ids below are Long, so Gson does not require this value to be an
     * integer.
     */
    @SerializedName("concatId")
    @Expose
    private String concatId;

    /**
     * Here and for the other Long ids, a value such as 3.5, or one past the long range, makes Gson
     * fail the whole parse.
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
     * Levels 3 and 5 carry a name beside their id, while levels 2 and 4 arrive as ids only.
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

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("street")
    @Expose
    private String street;

    @SerializedName("otherDetails")
    @Expose
    private String otherDetails;

    /**
     * Held as text, so a code such as 01234 keeps its leading zero, which a Long would reduce to
     * 1234.
     */
    @SerializedName("zipCode")
    @Expose
    private String zipCode;

    public String getConcatId() {
        return concatId;
    }

    public void setConcatId(String concatId) {
        this.concatId = concatId;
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

    public String getLocationLevel3Name() {
        return locationLevel3Name;
    }

    public void setLocationLevel3Name(String locationLevel3Name) {
        this.locationLevel3Name = locationLevel3Name;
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

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getOtherDetails() {
        return otherDetails;
    }

    public void setOtherDetails(String otherDetails) {
        this.otherDetails = otherDetails;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
