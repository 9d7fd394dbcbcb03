/*
 * Represents one retail entry of a recommendations response: scalar fields plus three nested
 * objects, Logos, Locations and RetailType, each filled by Gson from the JSON key in its
 * SerializedName annotation. The class only stores values, and nothing here checks or derives
 * them.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @Expose
    @SerializedName("id")
    private Long id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("logos")
    private Logos logos;

    /**
     * Holds one Locations object rather than a collection, so the JSON value under this key must
     * be an object for Gson to read it.
     */
    @Expose
    @SerializedName("locations")
    private Locations locations;

    @Expose
    @SerializedName("retailType")
    private RetailType retailType;

    /**
     * The boxed Double here and the Boolean below stay null when the key is absent, so callers
     * should check before unboxing; for example, double d = getMaxDiscountLoyalty() throws
     * NullPointerException on null.
     */
    @Expose
    @SerializedName("maxDiscountLoyalty")
    private Double maxDiscountLoyalty;

    @Expose
    @SerializedName("serviceLoyaltyInfo")
    private Boolean serviceLoyaltyInfo;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Logos getLogos() {
        return logos;
    }

    public void setLogos(Logos logos) {
        this.logos = logos;
    }

    public Locations getLocations() {
        return locations;
    }

    public void setLocations(Locations locations) {
        this.locations = locations;
    }

    public RetailType getRetailType() {
        return retailType;
    }

    public void setRetailType(RetailType retailType) {
        this.retailType = retailType;
    }

    public Double getMaxDiscountLoyalty() {
        return maxDiscountLoyalty;
    }

    public void setMaxDiscountLoyalty(Double maxDiscountLoyalty) {
        this.maxDiscountLoyalty = maxDiscountLoyalty;
    }

    public Boolean getServiceLoyaltyInfo() {
        return serviceLoyaltyInfo;
    }

    public void setServiceLoyaltyInfo(Boolean serviceLoyaltyInfo) {
        this.serviceLoyaltyInfo = serviceLoyaltyInfo;
    }
}
