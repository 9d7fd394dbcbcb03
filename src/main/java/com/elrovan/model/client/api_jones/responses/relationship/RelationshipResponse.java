/*
 * Holds one relationship record that Gson maps from JSON: a name, nested logos, location,
 * loyalty-card and shopper-discount objects, three link or client flags and a loyalty discount
 * figure. Each field is bound to its JSON key by @SerializedName and marked @Expose, and the
 * getters and setters only read or replace the stored references. The Location used here is this
 * package's own class, which has a nested location object and no city field, unlike the Location
 * in the search collectives package.
 */
package com.elrovan.model.client.api_jones.responses.relationship;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelationshipResponse {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logos")
    @Expose
    private Logos logos;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * The three flags are boxed Boolean, so a key missing from the JSON leaves them null rather
     * than false, and unboxing them in an if or with ! would throw NullPointerException.
     */
    @SerializedName("isLinked")
    @Expose
    private Boolean isLinked;
    @SerializedName("isRegularClient")
    @Expose
    private Boolean isRegularClient;
    @SerializedName("isPreferredClient")
    @Expose
    private Boolean isPreferredClient;
    @SerializedName("loyaltyCard")
    @Expose
    private LoyaltyCard loyaltyCard;
    @SerializedName("maxDiscountForShopper")
    @Expose
    private MaxDiscountForShopper maxDiscountForShopper;
    /**
     * Boxed Double, so an absent key gives null, which is distinct from a discount of 0.0.
     */
    @SerializedName("maxDiscountLoyalty")
    @Expose
    private Double maxDiscountLoyalty;

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The logos
     */
    public Logos getLogos() {
        return logos;
    }

    /**
     * @param logos The logos
     */
    public void setLogos(Logos logos) {
        this.logos = logos;
    }

    /**
     * @return The location
     */
    public Location getLocation() {
        // Returns the stored object itself, not a copy, so changes made through it show in this
        // response.
        return location;
    }

    /**
     * @param location The location
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * @return The isLinked
     */
    public Boolean getIsLinked() {
        return isLinked;
    }

    /**
     * @param isLinked The isLinked
     */
    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

    /**
     * @return The isRegularClient
     */
    public Boolean getIsRegularClient() {
        return isRegularClient;
    }

    /**
     * @param isRegularClient The isRegularClient
     */
    public void setIsRegularClient(Boolean isRegularClient) {
        this.isRegularClient = isRegularClient;
    }

    /**
     * @return The isPreferredClient
     */
    public Boolean getIsPreferredClient() {
        return isPreferredClient;
    }

    /**
     * @param isPreferredClient The isPreferredClient
     */
    public void setIsPreferredClient(Boolean isPreferredClient) {
        this.isPreferredClient = isPreferredClient;
    }

    /**
     * @return The loyaltyCard
     */
    public LoyaltyCard getLoyaltyCard() {
        return loyaltyCard;
    }

    /**
     * @param loyaltyCard The loyaltyCard
     */
    public void setLoyaltyCard(LoyaltyCard loyaltyCard) {
        this.loyaltyCard = loyaltyCard;
    }

    /**
     * @return The maxDiscountForShopper
     */
    public MaxDiscountForShopper getMaxDiscountForShopper() {
        return maxDiscountForShopper;
    }

    /**
     * @param maxDiscountForShopper The maxDiscountForShopper
     */
    public void setMaxDiscountForShopper(MaxDiscountForShopper maxDiscountForShopper) {
        this.maxDiscountForShopper = maxDiscountForShopper;
    }

    /**
     * @return The maxDiscountLoyalty
     */
    public Double getMaxDiscountLoyalty() {
        return maxDiscountLoyalty;
    }

    /**
     * @param maxDiscountLoyalty The maxDiscountLoyalty
     */
    public void setMaxDiscountLoyalty(Double maxDiscountLoyalty) {
        this.maxDiscountLoyalty = maxDiscountLoyalty;
    }

}
