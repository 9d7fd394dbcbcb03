/*
 * Holds one entry of a purchase-intent response as Gson maps it from JSON. Each field is filled
 * from the key named in its @SerializedName, and @Expose keeps that field when Gson is built to
 * skip unannotated fields. Nested objects and lists map onto the package's other model types. The
 * getters and setters only read and write the fields.
 */
package com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Datum {

    /**
     * The fields are boxed types, so a key missing from the JSON leaves its field null; callers
     * must check before unboxing.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("logos")
    @Expose
    private Logos logos;
    @SerializedName("hasSocialPoints")
    @Expose
    private Boolean hasSocialPoints;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * Starts as an empty list, so a response without this key still yields a non-null list. An
     * explicit JSON null replaces it with null.
     */
    @SerializedName("retailType")
    @Expose
    private List<RetailType> retailType = new ArrayList<RetailType>();
    @SerializedName("distance")
    @Expose
    private Distance distance;
    @SerializedName("maxDiscount")
    @Expose
    private MaxDiscount maxDiscount;
    /**
     * Same default as retailType: empty when the key is missing, null when the JSON sends null.
     */
    @SerializedName("productList")
    @Expose
    private List<ProductList> productList = new ArrayList<ProductList>();
    @SerializedName("isLinked")
    @Expose
    private Boolean isLinked;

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

    public Boolean getHasSocialPoints() {
        return hasSocialPoints;
    }

    public void setHasSocialPoints(Boolean hasSocialPoints) {
        this.hasSocialPoints = hasSocialPoints;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Returns the held list itself, so changes made through it alter this object.
     */
    public List<RetailType> getRetailType() {
        return retailType;
    }

    public void setRetailType(List<RetailType> retailType) {
        this.retailType = retailType;
    }

    public Distance getDistance() {
        return distance;
    }

    public void setDistance(Distance distance) {
        this.distance = distance;
    }

    public MaxDiscount getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(MaxDiscount maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public Boolean getIsLinked() {
        return isLinked;
    }

    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

}
