package com.elrovan.model.client.api_jones.responses.search.retails;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Carries the same fields as onls Address, plus the nested location field. The setters store
 * values without checks, and any field may be null.
 */
public class Location {

    /**
     * The c_2 strings are literals that an IDE rename of a field leaves unchanged. Edit field
     * names and these strings separately.
     */
    @a_2
    @c_2(a = "city")
    private String city;
    @a_2
    @c_2(a = "concatId")
    private String concatId;
    /**
     * countryId and the level ids are boxed Long and may be null. Unboxing an unset one throws
     * NullPointerException.
     */
    @a_2
    @c_2(a = "countryId")
    private Long countryId;
    /**
     * The field type is Location_, which is a separate type from this Location class.
     * getLocation() returns the stored object itself, so changes made through it show up here.
     */
    @a_2
    @c_2(a = "location")
    private Location_ location;
    @a_2
    @c_2(a = "locationLevel2Id")
    private Long locationLevel2Id;
    @a_2
    @c_2(a = "locationLevel3Id")
    private Long locationLevel3Id;
    /**
     * Names are present only for levels 3 and 5. Levels 2 and 4 have ids only.
     */
    @a_2
    @c_2(a = "locationLevel3Name")
    private String locationLevel3Name;
    @a_2
    @c_2(a = "locationLevel4Id")
    private Long locationLevel4Id;
    @a_2
    @c_2(a = "locationLevel5Id")
    private Long locationLevel5Id;
    @a_2
    @c_2(a = "locationLevel5Name")
    private String locationLevel5Name;
    @a_2
    @c_2(a = "otherDetails")
    private String otherDetails;
    @a_2
    @c_2(a = "street")
    private String street;
    @a_2
    @c_2(a = "zipCode")
    private String zipCode;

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
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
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
     * @return The concatId
     */
    public String getConcatId() {
        return concatId;
    }

    /**
     * @param concatId The concatId
     */
    public void setConcatId(String concatId) {
        this.concatId = concatId;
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

}
