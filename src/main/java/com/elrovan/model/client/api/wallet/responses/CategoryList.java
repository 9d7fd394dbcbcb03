/*
 * Holds the figures for one entry of WalletResponse's categoryList, using the same total keys that
 * WalletResponse reads. Each field carries @Expose and a @SerializedName whose key sometimes
 * differs from the field name. Every value is boxed, so a field that is never set stays null.
 */
package com.elrovan.model.client.api.wallet.responses;

import com.google.a.a.Expose;
import com.google.a.a.SerializedName;

public class CategoryList {

    @Expose
    @SerializedName(value = "shopperId")
    private Long shopperId;

    /**
     * The categoryProductId key lands in mainCategoryProductId, so renaming either side breaks the
     * mapping.
     */
    @Expose
    @SerializedName(value = "categoryProductId")
    private Long mainCategoryProductId;

    /**
     * Filled from the categoryProductName key, not from a key named after the field.
     */
    @Expose
    @SerializedName(value = "categoryProductName")
    private String productTypeName;

    /**
     * Filled from the totalBuy key, the same key WalletResponse reads into its own totalPurchases.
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

    public Long getShopperId() {
        return shopperId;
    }

    public void setShopperId(Long shopperId) {
        this.shopperId = shopperId;
    }

    public Long getMainCategoryProductId() {
        return mainCategoryProductId;
    }

    public void setMainCategoryProductId(Long mainCategoryProductId) {
        this.mainCategoryProductId = mainCategoryProductId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }

    public void setProductTypeName(String productTypeName) {
        this.productTypeName = productTypeName;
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

    /**
     * Returns null rather than 0 when the value was never set, and unboxing that null into a
     * double throws NullPointerException.
     */
    public Double getPercentDonationsToOnl() {
        return percentDonationsToOnl;
    }

    public void setPercentDonationsToOnl(Double percentDonationsToOnl) {
        this.percentDonationsToOnl = percentDonationsToOnl;
    }
}
