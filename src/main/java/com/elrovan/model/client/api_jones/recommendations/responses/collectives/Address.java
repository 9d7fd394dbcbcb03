/*
 * Maps a location address from the collectives response, filled by Gson from the keys in the
 * annotations. It holds a country id, ids for levels 2 to 5, names for levels 3 and 5 only, and a
 * concatId string.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Address {

    /**
     * Every field is boxed, so any key missing from the JSON leaves null rather than zero.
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
     * Only levels 3 and 5 carry a name; levels 2 and 4 have just an id, so only the id is
     * available for them.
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
     * Kept as a plain String; nothing here builds it from the id fields or checks it against them.
     */
    @SerializedName("concatId")
    @Expose
    private String concatId;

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

}
