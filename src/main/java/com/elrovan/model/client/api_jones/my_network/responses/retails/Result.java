/*
 * Models one retail entry from a retails response: an id and a name, nested objects for maximum
 * discount, logos, location and loyalty card, and a list of retail types. Gson fills each field
 * from the key in its annotation and builds the nested objects the same way.
 */
package com.elrovan.model.client.api_jones.my_network.responses.retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Result {
    @Expose
    @SerializedName("maxDiscount")
    private MaxDiscount maxDiscount;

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
     * Starts as an empty list, so when Gson builds the object through its no-arg constructor and
     * the response has no retailType key, getRetailType returns an empty list; an explicit JSON
     * null or setRetailType(null) can still make it null.
     */
    @Expose
    @SerializedName("retailType")
    private List<RetailType> retailType = new ArrayList<>();
    @Expose
    @SerializedName("location")
    private Location location;
    @Expose
    @SerializedName("loyaltyCard")
    private LoyaltyCard loyaltyCard;

    public MaxDiscount getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(MaxDiscount maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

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

    public List<RetailType> getRetailType() {
        return retailType;
    }

    public void setRetailType(List<RetailType> retailType) {
        this.retailType = retailType;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }
}
