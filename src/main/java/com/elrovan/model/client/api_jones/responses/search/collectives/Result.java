/*
 * Holds one entry of a collectives search reply as Gson maps it from JSON: id, name, logos, a
 * collective type, a list of activities, a link flag, a contributor count and a maximum discount
 * figure. Two address objects of the same collectives Location type are kept, under the keys
 * location and discountLocation. The accessors only read or replace stored references and do no
 * checks.
 */
package com.elrovan.model.client.api_jones.responses.search.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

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
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("colectiveType")
    @Expose
    private ColectiveType colectiveType;
    /**
     * Same Location type as location but a separate JSON key, so the two can hold different
     * addresses and either can be null on its own.
     */
    @SerializedName("discountLocation")
    @Expose
    private Location discountLocation;
    /**
     * Starts as an empty list, so when the object is built through the no-arg constructor and the
     * activities key is absent, getActivities returns an empty list rather than null.
     */
    @SerializedName("activities")
    @Expose
    private List<Activity> activities = new ArrayList<Activity>();
    @SerializedName("isLinked")
    @Expose
    private Boolean isLinked;
    /**
     * contributorsInLocation and maxDiscountInLocation are boxed, so an absent key yields null,
     * which differs from a count or discount of zero.
     */
    @SerializedName("contributorsInLocation")
    @Expose
    private Long contributorsInLocation;
    @SerializedName("maxDiscountInLocation")
    @Expose
    private Double maxDiscountInLocation;

    public Location getDiscountLocation() {
        return discountLocation;
    }

    public void setDiscountLocation(Location discountLocation) {
        this.discountLocation = discountLocation;
    }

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
     * @return The colectiveType
     */
    public ColectiveType getColectiveType() {
        return colectiveType;
    }

    /**
     * @param colectiveType The colectiveType
     */
    public void setColectiveType(ColectiveType colectiveType) {
        this.colectiveType = colectiveType;
    }

    /**
     * @return The activities
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * @param activities The activities
     */
    public void setActivities(List<Activity> activities) {
        // Stores the caller's list reference as it is, so later changes to that list show here,
        // and passing null replaces the empty default.
        this.activities = activities;
    }

    public Boolean getIsLinked() {
        return isLinked;
    }

    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

    public Long getContributorsInLocation() {
        return contributorsInLocation;
    }

    public void setContributorsInLocation(Long contributorsInLocation) {
        this.contributorsInLocation = contributorsInLocation;
    }

    public Double getMaxDiscountInLocation() {
        return maxDiscountInLocation;
    }

    public void setMaxDiscountInLocation(Double maxDiscountInLocation) {
        this.maxDiscountInLocation = maxDiscountInLocation;
    }
}
