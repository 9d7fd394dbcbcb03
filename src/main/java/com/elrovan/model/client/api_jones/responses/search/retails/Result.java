/*
 * Holds one search result for a retail entry: a Long id and name, link and loyalty flags, discount
 * figures, nested location, logos and filter-discount objects, and a list of retail types. Fields
 * carry @a_2 and a @c_2 named after the field, and accessors only read or replace them, with no
 * validation or copying.
 */
package com.elrovan.model.client.api_jones.responses.search.retails;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

import java.util.ArrayList;
import java.util.List;

public class Result {

    @a_2
    @c_2(a = "id")
    private Long id;
    @a_2
    @c_2(a = "isLinked")
    private Boolean isLinked;
    /**
     * Resolves to the Location class of this same package, since no other Location is imported.
     */
    @a_2
    @c_2(a = "location")
    private Location location;
    @a_2
    @c_2(a = "logos")
    private Logos logos;
    @a_2
    @c_2(a = "maxDiscount")
    private Double maxDiscount;
    @a_2
    @c_2(a = "maxDiscountLoyalty")
    private Double maxDiscountLoyalty;
    @a_2
    @c_2(a = "maxFilterDiscount")
    private MaxFilterDiscount maxFilterDiscount;
    @a_2
    @c_2(a = "name")
    private String name;
    @a_2
    @c_2(a = "serviceLoyaltyInfo")
    private Boolean serviceLoyaltyInfo;
    /**
     * Starts as an empty ArrayList, so getRetailType returns a non-null list unless setRetailType
     * is given null.
     */
    @a_2
    @c_2(a = "retailType")
    private List<RetailType> retailType = new ArrayList<RetailType>();

    public List<RetailType> getRetailType() {
        // Returns the stored list itself, so adding or removing entries through it changes this
        // Result.
        return retailType;
    }

    public void setRetailType(List<RetailType> retailType) {
        // Keeps the caller's list reference rather than copying it, so later changes to that list
        // show here; passing null replaces the empty default.
        this.retailType = retailType;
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
     * @return The isLinked
     */
    public Boolean getIsLinked() {
        // Boxed Boolean: null when unset, and unboxing it in an if test then throws
        // NullPointerException; Boolean.TRUE.equals(getIsLinked()) avoids that.
        return isLinked;
    }

    /**
     * @param isLinked The isLinked
     */
    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

    /**
     * @return The maxDiscount
     */
    public Double getMaxDiscount() {
        // Null when unset rather than 0.0, so arithmetic on it must check for null first.
        return maxDiscount;
    }

    /**
     * @param maxDiscount The maxDiscount
     */
    public void setMaxDiscount(Double maxDiscount) {
        this.maxDiscount = maxDiscount;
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

    /**
     * @return The maxFilterDiscount
     */
    public MaxFilterDiscount getMaxFilterDiscount() {
        return maxFilterDiscount;
    }

    /**
     * @param maxFilterDiscount The maxFilterDiscount
     */
    public void setMaxFilterDiscount(MaxFilterDiscount maxFilterDiscount) {
        this.maxFilterDiscount = maxFilterDiscount;
    }

    /**
     * @return The serviceLoyaltyInfo
     */
    public Boolean getServiceLoyaltyInfo() {
        return serviceLoyaltyInfo;
    }

    /**
     * @param serviceLoyaltyInfo The serviceLoyaltyInfo
     */
    public void setServiceLoyaltyInfo(Boolean serviceLoyaltyInfo) {
        this.serviceLoyaltyInfo = serviceLoyaltyInfo;
    }

}
