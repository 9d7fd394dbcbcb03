/*
 * Represents one entry read by Gson, combining scalar fields with three nested objects: Logos, the
 * two-name Location of this package and MainRetailType. Gson builds a nested object only when its
 * key is present and otherwise leaves the field null. The accessors just get and set.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective.contributors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logos")
    @Expose
    private Logos logos;

    /**
     * No import is given, so this Location is the two-name class in the same contributors package,
     * not the one in collective.
     */
    @SerializedName("location")
    @Expose
    private Location location;

    @SerializedName("mainRetailType")
    @Expose
    private MainRetailType mainRetailType;

    @SerializedName("isLinked")
    @Expose
    private Boolean isLinked;

    /**
     * A Double, so a JSON integer like 10 comes back as 10.0, and an absent key as null.
     */
    @SerializedName("discountCoalition")
    @Expose
    private Double discountCoalition;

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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public MainRetailType getMainRetailType() {
        return mainRetailType;
    }

    public void setMainRetailType(MainRetailType mainRetailType) {
        this.mainRetailType = mainRetailType;
    }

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
