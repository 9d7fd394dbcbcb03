/*
 * Holds the address part of a findByToken reply, filled by Gson. Each @SerializedName gives the
 * JSON key for its field, and @Expose keeps the field in when Gson is set to skip unexposed
 * fields. The ids are boxed Long, so a key missing from the reply leaves the field null and its
 * getter returns null. Unboxing such a value into a long throws NullPointerException. The setters
 * store whatever they are given without checks.
 */
package com.elrovan.model.client.api.login.responses.findbytoken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    @SerializedName("continentId")
    @Expose
    private Long continentId;
    @SerializedName("countryId")
    @Expose
    private Long countryId;
    /**
     * Location levels 2 to 5 each carry an id, while only levels 3 and 5 also carry a name field.
     */
    @SerializedName("locationLevel2Id")
    @Expose
    private Long locationLevel2Id;
    @SerializedName("locationLevel3Id")
    @Expose
    private Long locationLevel3Id;
    /**
     * A name key absent from the reply leaves null here, whether or not locationLevel3Id was sent.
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

    /**
     * @return The countryId
     */
    public Long getCountryId() {
        // Returns the stored Long reference; compare ids with equals, since == on two Long objects
        // compares references, not values.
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

    /**
     * The continentId pair works like the other accessors, returning null when the reply had no
     * continentId key.
     */
    public Long getContinentId() {
        return continentId;
    }

    public void setContinentId(Long continentId) {
        this.continentId = continentId;
    }
}
