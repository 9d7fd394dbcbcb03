/*
 * Models a retailer detail response as Gson maps it: scalar contact and status fields, nested
 * Logos, Location and MaxDiscountForShopper objects, and four lists of item types. Gson first
 * builds the object through its no-argument constructor, so the field initializers run, and then
 * sets each field through reflection from the key named in its SerializedName. A nested object is
 * created only when its key is present and is otherwise left null.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RetailResponse {

    /**
     * Every field carries Expose, so it is still included when the Gson instance is configured to
     * exclude fields without that annotation; without such a configuration the annotation has no
     * effect.
     */
    @Expose
    @SerializedName(value = "id")
    private Long id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "longDescription")
    private String longDescription;

    @Expose
    @SerializedName(value = "logos")
    private Logos logos;

    @Expose
    @SerializedName(value = "email")
    private String email;

    @Expose
    @SerializedName(value = "phone1")
    private String phone1;

    @Expose
    @SerializedName(value = "phone2")
    private String phone2;

    @Expose
    @SerializedName(value = "web")
    private String web;

    @Expose
    @SerializedName(value = "facebook")
    private String facebook;

    @Expose
    @SerializedName(value = "twitter")
    private String twitter;

    /**
     * shoppersLinked is a Long count and isLinked a Boolean; neither is derived from the other
     * here, so each may be null or disagree independently.
     */
    @Expose
    @SerializedName(value = "shoppersLinked")
    private Long shoppersLinked;

    @Expose
    @SerializedName(value = "isLinked")
    private Boolean isLinked;

    @Expose
    @SerializedName(value = "location")
    private Location location;

    @Expose
    @SerializedName(value = "maxDiscountForShopper")
    private MaxDiscountForShopper maxDiscountForShopper;

    /**
     * maxDiscount and maxDiscountLoyalty are stored exactly as sent. Nothing here computes them
     * from discountLoyaltyList or discountBenefitList, so code that changes those lists must
     * update these values itself if the two need to agree.
     */
    @Expose
    @SerializedName(value = "maxDiscount")
    private Double maxDiscount;

    @Expose
    @SerializedName(value = "maxDiscountLoyalty")
    private Double maxDiscountLoyalty;

    /**
     * The lists start empty, so when the JSON omits a key the getter returns an empty list rather
     * than null, with elements kept in JSON array order. An explicit null in the JSON still
     * replaces the list with null, so code that iterates should not rely on a non-null result.
     */
    @Expose
    @SerializedName(value = "serviceLoyaltyInfoList")
    private List<ServiceLoyaltyInfoList> serviceLoyaltyInfoList = new ArrayList<ServiceLoyaltyInfoList>();

    @Expose
    @SerializedName(value = "productList")
    private List<ProductList> productList = new ArrayList<ProductList>();

    @Expose
    @SerializedName(value = "discountBenefitList")
    private List<DiscountBenefitList> discountBenefitList = new ArrayList<DiscountBenefitList>();

    @Expose
    @SerializedName(value = "discountLoyaltyList")
    private List<DiscountLoyaltyList> discountLoyaltyList = new ArrayList<DiscountLoyaltyList>();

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

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Logos getLogos() {
        return logos;
    }

    public void setLogos(Logos logos) {
        this.logos = logos;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public Long getShoppersLinked() {
        return shoppersLinked;
    }

    public void setShoppersLinked(Long shoppersLinked) {
        this.shoppersLinked = shoppersLinked;
    }

    public Boolean getIsLinked() {
        return isLinked;
    }

    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

    /**
     * Returns null when the response had no location key, since this field has no initializer.
     */
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public MaxDiscountForShopper getMaxDiscountForShopper() {
        return maxDiscountForShopper;
    }

    public void setMaxDiscountForShopper(MaxDiscountForShopper maxDiscountForShopper) {
        this.maxDiscountForShopper = maxDiscountForShopper;
    }

    public Double getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Double maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public Double getMaxDiscountLoyalty() {
        return maxDiscountLoyalty;
    }

    public void setMaxDiscountLoyalty(Double maxDiscountLoyalty) {
        this.maxDiscountLoyalty = maxDiscountLoyalty;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this response.
     */
    public List<ServiceLoyaltyInfoList> getServiceLoyaltyInfoList() {
        return serviceLoyaltyInfoList;
    }

    /**
     * Stores the caller's list reference as given, replacing the initial empty list; passing null
     * makes the getter return null.
     */
    public void setServiceLoyaltyInfoList(List<ServiceLoyaltyInfoList> serviceLoyaltyInfoList) {
        this.serviceLoyaltyInfoList = serviceLoyaltyInfoList;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductList> productList) {
        this.productList = productList;
    }

    public List<DiscountBenefitList> getDiscountBenefitList() {
        return discountBenefitList;
    }

    public void setDiscountBenefitList(List<DiscountBenefitList> discountBenefitList) {
        this.discountBenefitList = discountBenefitList;
    }

    public List<DiscountLoyaltyList> getDiscountLoyaltyList() {
        return discountLoyaltyList;
    }

    public void setDiscountLoyaltyList(List<DiscountLoyaltyList> discountLoyaltyList) {
        this.discountLoyaltyList = discountLoyaltyList;
    }
}
