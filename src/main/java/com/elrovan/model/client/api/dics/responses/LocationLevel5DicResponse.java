/*
 * Gson data holder for one entry of the list returned by DicApi.getCities, binding each JSON key
 * to the field of the same name. Ids are boxed Longs, so a key missing from the JSON leaves its
 * field null and the getter returns null; callers must check before unboxing. The setters only
 * assign and do no validation.
 */
package com.elrovan.model.client.api.dics.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocationLevel5DicResponse {


    @SerializedName("countryId")
    @Expose
    private Long countryId;
    @SerializedName("locationLevel2Id")
    @Expose
    private Long locationLevel2Id;
    @SerializedName("locationLevel3Id")
    @Expose
    private Long locationLevel3Id;
    @SerializedName("locationLevel4Id")
    @Expose
    private Long locationLevel4Id;
    @SerializedName("locationLevel5Id")
    @Expose
    private Long locationLevel5Id;
    @SerializedName("locationName")
    @Expose
    private String locationName;
    @SerializedName("continentId")
    @Expose
    private Long continentId;
    /**
     * Unlike the other ids this one is a String, so it is held as text and compared with equals,
     * not numerically.
     */
    @SerializedName("concatId")
    @Expose
    private String concatId;

    /**
     * 
     * @return
     *     The countryId
     */
    public Long getCountryId() {
        // Null when the response omitted countryId; unboxing it to long would then throw
        // NullPointerException.
        return countryId;
    }

    /**
     * 
     * @param countryId
     *     The countryId
     */
    public void setCountryId(Long countryId) {
        this.countryId = countryId;
    }

    /**
     * 
     * @return
     *     The locationLevel2Id
     */
    public Long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    /**
     * 
     * @param locationLevel2Id
     *     The locationLevel2Id
     */
    public void setLocationLevel2Id(Long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    /**
     * 
     * @return
     *     The locationLevel3Id
     */
    public Long getLocationLevel3Id() {
        return locationLevel3Id;
    }

    /**
     * 
     * @param locationLevel3Id
     *     The locationLevel3Id
     */
    public void setLocationLevel3Id(Long locationLevel3Id) {
        this.locationLevel3Id = locationLevel3Id;
    }

    /**
     * 
     * @return
     *     The locationLevel4Id
     */
    public Long getLocationLevel4Id() {
        return locationLevel4Id;
    }

    /**
     * 
     * @param locationLevel4Id
     *     The locationLevel4Id
     */
    public void setLocationLevel4Id(Long locationLevel4Id) {
        this.locationLevel4Id = locationLevel4Id;
    }

    /**
     * 
     * @return
     *     The locationLevel5Id
     */
    public Long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    /**
     * 
     * @param locationLevel5Id
     *     The locationLevel5Id
     */
    public void setLocationLevel5Id(Long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
    }

    /**
     * 
     * @return
     *     The locationName
     */
    public String getLocationName() {
        return locationName;
    }

    /**
     * 
     * @param locationName
     *     The locationName
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * 
     * @return
     *     The continentId
     */
    public Long getContinentId() {
        return continentId;
    }

    /**
     * 
     * @param continentId
     *     The continentId
     */
    public void setContinentId(Long continentId) {
        this.continentId = continentId;
    }

    /**
     * 
     * @return
     *     The concatId
     */
    public String getConcatId() {
        return concatId;
    }

    /**
     * 
     * @param concatId
     *     The concatId
     */
    public void setConcatId(String concatId) {
        this.concatId = concatId;
    }

}
