/*
 * Holds one service area as six id and name pairs, for continent, country and location levels 2 to
 * 5, each field with @a_2 and a @c_2 keyed by its own name. Every accessor only reads or replaces
 * one field, so nothing ties an id to its name: setting countryId leaves countryName unchanged.
 * All fields are Long or String and start null until a setter assigns them.
 */
package com.elrovan.model.client.api_jones.responses.search.onls;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class ServiceArea {

    @a_2
    @c_2(a = "continentId")
    private Long continentId;
    @a_2
    @c_2(a = "continentName")
    private String continentName;
    @a_2
    @c_2(a = "countryId")
    private Long countryId;
    @a_2
    @c_2(a = "countryName")
    private String countryName;
    /**
     * Fields run in key order, continent, country, then level 2 up to level 5, while the accessors
     * below follow a different order, so look members up by name rather than position.
     */
    @a_2
    @c_2(a = "locationLevel2Id")
    private Long locationLevel2Id;
    @a_2
    @c_2(a = "locationLevel2Name")
    private String locationLevel2Name;
    @a_2
    @c_2(a = "locationLevel3Id")
    private Long locationLevel3Id;
    @a_2
    @c_2(a = "locationLevel3Name")
    private String locationLevel3Name;
    @a_2
    @c_2(a = "locationLevel4Id")
    private Long locationLevel4Id;
    @a_2
    @c_2(a = "locationLevel4Name")
    private String locationLevel4Name;
    @a_2
    @c_2(a = "locationLevel5Id")
    private Long locationLevel5Id;
    @a_2
    @c_2(a = "locationLevel5Name")
    private String locationLevel5Name;

    /**
     * @return The continentId
     */
    public Long getContinentId() {
        // Returns null when no value was set; unboxing it into a long then throws
        // NullPointerException.
        return continentId;
    }

    /**
     * @param continentId The continentId
     */
    public void setContinentId(Long continentId) {
        // Stores the argument as is, null included, with no range check and no consistency check
        // against continentName.
        this.continentId = continentId;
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
     * @return The locationLevel4Name
     */
    public String getLocationLevel4Name() {
        return locationLevel4Name;
    }

    /**
     * @param locationLevel4Name The locationLevel4Name
     */
    public void setLocationLevel4Name(String locationLevel4Name) {
        // Replaces the level 4 name only; locationLevel4Id keeps whatever it held before.
        this.locationLevel4Name = locationLevel4Name;
    }

    /**
     * @return The countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * @param countryName The countryName
     */
    public void setCountryName(String countryName) {
        // Stores the reference without trimming or validation, so an empty string is kept as empty
        // rather than turned into null.
        this.countryName = countryName;
    }

    /**
     * @return The locationLevel2Name
     */
    public String getLocationLevel2Name() {
        return locationLevel2Name;
    }

    /**
     * @param locationLevel2Name The locationLevel2Name
     */
    public void setLocationLevel2Name(String locationLevel2Name) {
        this.locationLevel2Name = locationLevel2Name;
    }

    /**
     * @return The continentName
     */
    public String getContinentName() {
        return continentName;
    }

    /**
     * @param continentName The continentName
     */
    public void setContinentName(String continentName) {
        this.continentName = continentName;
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
     * @return The countryId
     */
    public Long getCountryId() {
        // Callers comparing ids should use equals, since == on Long compares references and only
        // matches reliably for values in the small cached range of -128 to 127.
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
     * @return The locationLevel5Id
     */
    public Long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    /**
     * @param locationLevel5Id The locationLevel5Id
     */
    public void setLocationLevel5Id(Long locationLevel5Id) {
        // Last setter in the class; like the rest it does no check, so the order of setter calls
        // does not matter.
        this.locationLevel5Id = locationLevel5Id;
    }

}
