/*
 * Describes a retail type attached to a Result: a numeric id, a display name and a flag, each set
 * by Gson from the key given in @SerializedName and otherwise left null.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainRetailType {

    @Expose
    @SerializedName("retailTypeId")
    private Long retailTypeId;
    @Expose
    @SerializedName("retailTypeName")
    private String retailTypeName;

    /**
     * Kept as Boolean rather than boolean, so a missing isMain key gives null instead of false;
     * unboxing that null into a boolean condition would throw.
     */
    @Expose
    @SerializedName("isMain")
    private Boolean isMain;

    /**
     * @return The retailTypeId
     */
    public Long getRetailTypeId() {
        return retailTypeId;
    }

    /**
     * @param retailTypeId The retailTypeId
     */
    public void setRetailTypeId(Long retailTypeId) {
        this.retailTypeId = retailTypeId;
    }

    /**
     * @return The retailTypeName
     */
    public String getRetailTypeName() {
        return retailTypeName;
    }

    /**
     * @param retailTypeName The retailTypeName
     */
    public void setRetailTypeName(String retailTypeName) {
        this.retailTypeName = retailTypeName;
    }

    public Boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }
}
