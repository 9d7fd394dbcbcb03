/*
 * Describes the area an onl serves as id and name pairs for continent, country and location levels
 * 2 to 5. Gson fills each field from the JSON key in its @SerializedName, so a Java field can be
 * renamed without changing the key it reads. Every field is boxed, so a level the response leaves
 * out stays null instead of becoming 0, and callers must check before unboxing. The accessors read
 * and write single fields, with no validation and no link between levels.
 */
package com.elrovan.model.client.api_jones.my_network.responses.onls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceArea {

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
     * Levels 2 through 5 are each an independent id and name pair, and nothing here checks that a
     * deeper level is set only when the levels above it are.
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
    @Expose
    @SerializedName("locationLevel5Id")
    private Long locationLevel5Id;
    @Expose
    @SerializedName("locationLevel5Name")
    private String locationLevel5Name;

    /**
     * Returns null when the response had no continentId key, so assigning the result to a long
     * would throw.
     */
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

    /**
     * Setters overwrite one field in place, and changing an id does not clear or update the name
     * paired with it.
     */
    public void setLocationLevel5Id(Long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

}
