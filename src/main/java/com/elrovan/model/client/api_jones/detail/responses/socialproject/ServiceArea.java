/*
 * Carries the place a social project serves as a flat chain of id and name pairs, from continent
 * and country down through numbered levels 2 to 5, each filled by Gson from the key in
 * @SerializedName. The getters and setters only expose these twelve fields; nothing keeps an id in
 * step with its name or checks that one level sits inside another. The level 3 and level 5 name
 * keys match those in the retail Location classes.
 */
package com.elrovan.model.client.api_jones.detail.responses.socialproject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceArea {

    /**
     * Ids are Long, so a key missing from the JSON leaves null rather than 0, which lets a caller
     * tell an absent level from a zero id.
     */
    @Expose
    @SerializedName("continentId")
    private Long continentId;
    @Expose
    @SerializedName("continentName")
    private String continentName;
    @Expose
    @SerializedName("countryId")
    private Long countryId;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    /**
     * Each level is stored as a separate id key and name key, so a response may fill one and omit
     * the other, leaving that half null.
     */
    @Expose
    @SerializedName("locationLevel2Id")
    private Long locationLevel2Id;
    @Expose
    @SerializedName("locationLevel2Name")
    private String locationLevel2Name;
    @Expose
    @SerializedName("locationLevel3Id")
    private Long locationLevel3Id;
    @Expose
    @SerializedName("locationLevel3Name")
    private String locationLevel3Name;
    @Expose
    @SerializedName("locationLevel4Id")
    private Long locationLevel4Id;
    @Expose
    @SerializedName("locationLevel4Name")
    private String locationLevel4Name;
    /**
     * Level 5 is the highest numbered level kept; any further level key in the JSON has no field
     * here and Gson skips it.
     */
    @Expose
    @SerializedName("locationLevel5Id")
    private Long locationLevel5Id;
    @Expose
    @SerializedName("locationLevel5Name")
    private String locationLevel5Name;

    /**
     * @return The continentId
     */
    public Long getContinentId() {
        // Returns null when the response had no continentId key or when setContinentId(null) was
        // called.
        return continentId;
    }

    /**
     * @param continentId The continentId
     */
    public void setContinentId(Long continentId) {
        // Setters take any value, null included, and do no validation against the other levels.
        this.continentId = continentId;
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
     * @return The countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * @param countryName The countryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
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
        // Uses the same key as getLocationLevel3Name in the retail Location classes, so the two
        // can be compared as strings, with equals and a null check.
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
     * @return The locationLevel4Name
     */
    public String getLocationLevel4Name() {
        return locationLevel4Name;
    }

    /**
     * @param locationLevel4Name The locationLevel4Name
     */
    public void setLocationLevel4Name(String locationLevel4Name) {
        this.locationLevel4Name = locationLevel4Name;
    }

    /**
     * @return The locationLevel5Id
     */
    public Long getLocationLevel5Id() {
        // Like every id getter here, returns the stored Long without unboxing, so callers
        // comparing ids should use equals rather than ==.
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
}
