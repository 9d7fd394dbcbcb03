/*
 * Models one retail entry in a contributors list: Gson builds it from JSON, filling scalar fields
 * directly and creating nested Logos, Location and MainRetailType objects for the matching keys.
 * Because Location is resolved in this package, it is the from_retails variant, not the
 * collectives one. Every field is a boxed or object type, so any missing key leaves null, nested
 * objects included.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails;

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
     * Null when the JSON has no location object, so getLocation().getLocationLevel3Name() needs a
     * null check on getLocation() first.
     */
    @Expose
    @SerializedName("location")
    private Location location;
    @Expose
    @SerializedName("mainRetailType")
    private MainRetailType mainRetailType;

    @Expose
    @SerializedName("isLinked")
    private Boolean isLinked;
    /**
     * Double, not double: an absent discountCoalition key yields null, and unboxing it for
     * arithmetic would throw.
     */
    @Expose
    @SerializedName("discountCoalition")
    private Double discountCoalition;

    /**
     * @return The id
     */
    public Long getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(Long id) {
        this.id = id;
    }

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
        return location;
    }

    /**
     * @param location The location
     */
    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * @return The mainRetailType
     */
    public MainRetailType getMainRetailType() {
        return mainRetailType;
    }

    /**
     * @param mainRetailType The mainRetailType
     */
    public void setMainRetailType(MainRetailType mainRetailType) {
        this.mainRetailType = mainRetailType;
    }

    /**
     * Gson reads and writes the field directly, so this getter's name has no effect on the
     * isLinked key.
     */
    public Boolean getIsLinked() {
        return isLinked;
    }

    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

    public Double getDiscountCoalition() {
        return discountCoalition;
    }

    public void setDiscountCoalition(Double discountCoalition) {
        this.discountCoalition = discountCoalition;
    }
}
