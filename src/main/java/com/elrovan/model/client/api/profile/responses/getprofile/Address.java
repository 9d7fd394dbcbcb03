/*
 * Holds a profile address that Gson reads from JSON. Each field is bound to the JSON key named in
 * its SerializedName annotation and is marked with Expose. The getters and setters only read and
 * write those fields.
 */
package com.elrovan.model.client.api.profile.responses.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    /**
     * The ids are boxed Long, so a key missing from the JSON leaves the field null rather than 0.
     * Callers must check for null before unboxing.
     */
    @SerializedName(value = "countryId")
    @Expose
    private Long countryId;
    @SerializedName(value = "locationLevel2Id")
    @Expose
    private Long locationLevel2Id;
    @SerializedName(value = "locationLevel3Id")
    @Expose
    private Long locationLevel3Id;
    /**
     * Only levels 3 and 5 carry a name next to their id; levels 2 and 4 are held as ids alone.
     */
    @SerializedName(value = "locationLevel3Name")
    @Expose
    private String locationLevel3Name;
    @SerializedName(value = "locationLevel4Id")
    @Expose
    private Long locationLevel4Id;
    @SerializedName(value = "locationLevel5Id")
    @Expose
    private Long locationLevel5Id;
    @SerializedName(value = "locationLevel5Name")
    @Expose
    private String locationLevel5Name;

    /**
     * Each getter returns the stored value as it is, including null when the key was absent.
     */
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
