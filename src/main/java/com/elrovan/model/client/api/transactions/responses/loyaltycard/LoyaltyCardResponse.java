/*
 * Mutable holder for a loyalty card reply: Long ids, a discount rate, benefit and customer names,
 * two Booleans, and nested Logos and CardStyle objects. Each field carries Gson's SerializedName,
 * with a key equal to its own name, and Expose, so it is mapped even when Gson is built to skip
 * fields lacking Expose. All fields are boxed types or objects, so any key absent from the JSON
 * leaves null.
 */
package com.elrovan.model.client.api.transactions.responses.loyaltycard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class LoyaltyCardResponse {

    /**
     * Keys are spelled out, so renaming a Java field leaves the JSON key unchanged.
     */
    @SerializedName("transactionId") @Expose private Long transactionId;
    @SerializedName("shopperId") @Expose private Long shopperId;
    /**
     * discountRate is a Double here, whereas TransactionAddRequest holds its discountRate as a
     * float.
     */
    @SerializedName("discountRate") @Expose private Double discountRate;
    @SerializedName("benefitId") @Expose private Long benefitId;
    @SerializedName("benefitName") @Expose private String benefitName;
    /**
     * Its accessors are named getIsLoyaltyCardByRetail and setIsLoyaltyCardByRetail, keeping the
     * field's is prefix.
     */
    @SerializedName("isLoyaltyCardByRetail") @Expose private Boolean isLoyaltyCardByRetail;
    @SerializedName("customerId") @Expose private Long customerId;
    @SerializedName("customerName") @Expose private String customerName;
    @SerializedName("logos") @Expose private Logos logos;
    /**
     * cardType is a plain Long code, not an enum, so no set of values is enforced here.
     */
    @SerializedName("cardType") @Expose private Long cardType;
    @SerializedName("cardStyle") @Expose private CardStyle cardStyle;
    @SerializedName("showShopper") @Expose private Boolean showShopper;

    public Long getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Long transactionId) {
        this.transactionId = transactionId;
    }

    public Long getShopperId() {
        return shopperId;
    }

    public void setShopperId(Long shopperId) {
        this.shopperId = shopperId;
    }

    public Double getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(Double discountRate) {
        this.discountRate = discountRate;
    }

    public Long getBenefitId() {
        return benefitId;
    }

    public void setBenefitId(Long benefitId) {
        this.benefitId = benefitId;
    }

    public String getBenefitName() {
        return benefitName;
    }

    public void setBenefitName(String benefitName) {
        this.benefitName = benefitName;
    }

    public Boolean getIsLoyaltyCardByRetail() {
        return isLoyaltyCardByRetail;
    }

    public void setIsLoyaltyCardByRetail(Boolean isLoyaltyCardByRetail) {
        this.isLoyaltyCardByRetail = isLoyaltyCardByRetail;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Logos getLogos() {
        return logos;
    }

    public void setLogos(Logos logos) {
        this.logos = logos;
    }

    public Long getCardType() {
        return cardType;
    }

    public void setCardType(Long cardType) {
        this.cardType = cardType;
    }

    public CardStyle getCardStyle() {
        return cardStyle;
    }

    public void setCardStyle(CardStyle cardStyle) {
        this.cardStyle = cardStyle;
    }

    /**
     * Returns the boxed flag; test for null before using it as a condition.
     */
    public Boolean getShowShopper() {
        return showShopper;
    }

    public void setShowShopper(Boolean showShopper) {
        this.showShopper = showShopper;
    }
}
