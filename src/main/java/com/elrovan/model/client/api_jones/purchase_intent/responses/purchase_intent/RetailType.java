/*
 * Maps one retail-type element of the JSON into a name, an id and an isMain flag through Gson's
 * key annotations, with plain accessors.
 */
package com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailType {

    @SerializedName("retailTypeName")
    @Expose
    private String retailTypeName;
    /**
     * Boxed Boolean, null when the key is missing, so test it with Boolean.TRUE.equals rather than
     * by unboxing.
     */
    @SerializedName("isMain")
    @Expose
    private Boolean isMain;
    @SerializedName("retailTypeId")
    @Expose
    private Long retailTypeId;

    public Boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }

    public Long getRetailTypeId() {
        return retailTypeId;
    }

    public void setRetailTypeId(Long retailTypeId) {
        this.retailTypeId = retailTypeId;
    }

    public String getRetailTypeName() {
        return retailTypeName;
    }

    public void setRetailTypeName(String retailTypeName) {
        this.retailTypeName = retailTypeName;
    }

}
