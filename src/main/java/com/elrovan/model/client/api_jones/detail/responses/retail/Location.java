/*
 * Holds the address and position fields of the location object nested in a RetailResponse, as Gson
 * deserializes them. The identifiers for location levels 2 through 5 are numbers, while concatId
 * and the postal details are text. All fields are boxed, so absent keys stay null.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    /**
     * Unlike the numeric level identifiers, concatId is text; Gson assigns a JSON string directly
     * and would also read a bare JSON number such as 12 into it as "12".
     */
    @Expose
    @SerializedName(value = "concatId")
    private String concatId;

    @Expose
    @SerializedName(value = "countryId")
    private Long countryId;

    /**
     * Only levels 3 and 5 have name fields. Gson ignores any JSON key without a matching field, so
     * names sent for levels 2 or 4 are dropped silently.
     */
    @Expose
    @SerializedName(value = "locationLevel2Id")
    private Long locationLevel2Id;

    @Expose
    @SerializedName(value = "locationLevel3Id")
    private Long locationLevel3Id;

    @Expose
    @SerializedName(value = "locationLevel3Name")
    private String locationLevel3Name;

    @Expose
    @SerializedName(value = "locationLevel4Id")
    private Long locationLevel4Id;

    @Expose
    @SerializedName(value = "locationLevel5Id")
    private Long locationLevel5Id;

    @Expose
    @SerializedName(value = "locationLevel5Name")
    private String locationLevel5Name;

    @Expose
    @SerializedName(value = "city")
    private String city;

    @Expose
    @SerializedName(value = "street")
    private String street;

    @Expose
    @SerializedName(value = "otherDetails")
    private String otherDetails;

    /**
     * Kept as a String so that a code such as "01234" survives intact, whereas a numeric type
     * would lose the leading zero.
     */
    @Expose
    @SerializedName(value = "zipCode")
    private String zipCode;

    /**
     * Each coordinate is set independently and is not checked against the -90..90 or -180..180
     * ranges, so one may be null while the other is present; check both before using them as a
     * point.
     */
    @Expose
    @SerializedName(value = "latitude")
    private Double latitude;

    @Expose
    @SerializedName(value = "longitude")
    private Double longitude;

    /**
     * These setters store the argument as given, including null, without validation or
     * normalization.
     */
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

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

}
