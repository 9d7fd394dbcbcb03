/*
 * Carries one element of the discountLoyaltyList array held by RetailResponse, filled by Gson
 * field by field from the matching JSON keys. Every field is boxed, so a missing key yields null,
 * and unboxing such a value throws NullPointerException; callers must check before unboxing.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountLoyaltyList {

    @Expose
    @SerializedName(value = "id")
    private Long id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    /**
     * A JSON integer such as 15 arrives here as 15.0, and nothing in this class limits the range
     * of the value.
     */
    @Expose
    @SerializedName(value = "discount")
    private Double discount;

    /**
     * Gson reads Long fields as exact whole numbers: 3 becomes 3L, while a fractional value such
     * as 3.5 makes deserialization of the whole response fail with a JsonSyntaxException.
     */
    @Expose
    @SerializedName(value = "typeId")
    private Long typeId;

    @Expose
    @SerializedName(value = "activationCondition")
    private Long activationCondition;

    @Expose
    @SerializedName(value = "buysIntervalId")
    private Long buysIntervalId;

    @Expose
    @SerializedName(value = "deactivationRule")
    private Boolean deactivationRule;

    @Expose
    @SerializedName(value = "noBuysIntervalId")
    private Long noBuysIntervalId;

    /**
     * The serialized name must match the key the service sends character for character. Renaming
     * only the Java field keeps the mapping, but changing this string leaves the field null.
     */
    @Expose
    @SerializedName(value = "applyAllTranscations")
    private Boolean applyAllTranscations;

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

    public Double getDiscount() {
        return discount;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public Long getTypeId() {
        return typeId;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public Long getActivationCondition() {
        return activationCondition;
    }

    public void setActivationCondition(Long activationCondition) {
        this.activationCondition = activationCondition;
    }

    public Long getBuysIntervalId() {
        return buysIntervalId;
    }

    public void setBuysIntervalId(Long buysIntervalId) {
        this.buysIntervalId = buysIntervalId;
    }

    public Boolean getDeactivationRule() {
        return deactivationRule;
    }

    public void setDeactivationRule(Boolean deactivationRule) {
        this.deactivationRule = deactivationRule;
    }

    public Long getNoBuysIntervalId() {
        return noBuysIntervalId;
    }

    public void setNoBuysIntervalId(Long noBuysIntervalId) {
        this.noBuysIntervalId = noBuysIntervalId;
    }

    public Boolean getApplyAllTranscations() {
        return applyAllTranscations;
    }

    public void setApplyAllTranscations(Boolean applyAllTranscations) {
        this.applyAllTranscations = applyAllTranscations;
    }

}
