/*
 * Holds a shopper's wallet overview as returned by WalletApi. It carries overall purchase,
 * discount and donation totals plus a per-category breakdown of CategoryList entries. Fields are
 * boxed, so any value that is never set reads as null.
 */
package com.elrovan.model.client.api.wallet.responses;

import com.google.a.a.Expose;
import com.google.a.a.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WalletResponse {

    @Expose
    @SerializedName(value = "shopperId")
    private Long shopperId;

    /**
     * Filled from the totalBuy key, so the field name and the key differ.
     */
    @Expose
    @SerializedName(value = "totalBuy")
    private Double totalPurchases;

    @Expose
    @SerializedName(value = "totalDiscount")
    private Double totalDiscount;

    @Expose
    @SerializedName(value = "totalDonations")
    private Double totalDonations;

    @Expose
    @SerializedName(value = "percentDonationsToOnl")
    private Double percentDonationsToOnl;


    /**
     * Starts as an empty ArrayList, so a newly built object yields an empty list rather than null
     * until setCategoryList replaces it, and that setter also accepts null.
     */
    @Expose
    @SerializedName(value = "categoryList")
    private List<CategoryList> categoryList = new ArrayList<>();

    public Long getShopperId() {
        return shopperId;
    }

    public void setShopperId(Long shopperId) {
        this.shopperId = shopperId;
    }

    public Double getTotalPurchases() {
        return totalPurchases;
    }

    public void setTotalPurchases(Double totalPurchases) {
        this.totalPurchases = totalPurchases;
    }

    public Double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(Double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public Double getTotalDonations() {
        return totalDonations;
    }

    public void setTotalDonations(Double totalDonations) {
        this.totalDonations = totalDonations;
    }

    public Double getPercentDonationsToOnl() {
        return percentDonationsToOnl;
    }

    public void setPercentDonationsToOnl(Double percentDonationsToOnl) {
        this.percentDonationsToOnl = percentDonationsToOnl;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object.
     */
    public List<CategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }
}
