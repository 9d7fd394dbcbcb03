/*
 * Describes a place as a chain of id and name pairs, covering continent, country and location
 * levels 2 to 5, each read by Gson from its own JSON key. Unlike the address types, it names every
 * level and has no street, city or zip fields. Each value is set independently, so an id and its
 * name may be null separately, and no code checks that the levels fit one another.
 */
package com.elrovan.model.client.api_jones.detail.responses.onl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceArea {

    /**
     * The topmost pair, and a null here says nothing about the lower levels, which Gson fills on
     * their own.
     */
    @SerializedName("continentId")
    @Expose
    private Long continentId;

    @SerializedName("continentName")
    @Expose
    private String continentName;

    /**
     * Unboxing a missing countryId into a long throws NullPointerException, as it does for every
     * Long field here.
     */
    @SerializedName("countryId")
    @Expose
    private Long countryId;

    @SerializedName("countryName")
    @Expose
    private String countryName;

    /**
     * Levels 2 and 4 have names here, which the Address and Location classes do not carry.
     */
    @SerializedName("locationLevel2Id")
    @Expose
    private Long locationLevel2Id;

    @SerializedName("locationLevel2Name")
    @Expose
    private String locationLevel2Name;

    @SerializedName("locationLevel3Id")
    @Expose
    private Long locationLevel3Id;

    @SerializedName("locationLevel3Name")
    @Expose
    private String locationLevel3Name;

    @SerializedName("locationLevel4Id")
    @Expose
    private Long locationLevel4Id;

    @SerializedName("locationLevel4Name")
    @Expose
    private String locationLevel4Name;

    /**
     * The last pair, and a value like 12.5 in any Long id of this class makes Gson fail the whole
     * parse.
     */
    @SerializedName("locationLevel5Id")
    @Expose
    private Long locationLevel5Id;

    @SerializedName("locationLevel5Name")
    @Expose
    private String locationLevel5Name;

    public Long getContinentId() {
        return continentId;
    }

    public void setContinentId(Long continentId) {
        this.continentId = continentId;
    }

    public String getContinentName() {
        return continentName;
    }

    public void setContinentName(String continentName) {
        this.continentName = continentName;
    }

    public Long getCountryId() {
        return countryId;
    }

    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    public void setLocationLevel2Id(Long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    public String getLocationLevel2Name() {
        return locationLevel2Name;
    }

    public void setLocationLevel2Name(String locationLevel2Name) {
        this.locationLevel2Name = locationLevel2Name;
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

    public String getLocationLevel4Name() {
        return locationLevel4Name;
    }

    public void setLocationLevel4Name(String locationLevel4Name) {
        this.locationLevel4Name = locationLevel4Name;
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

    /**
     * Setters such as this one assign as given, null included, while Gson itself writes the fields
     * directly.
     */
    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }
}
