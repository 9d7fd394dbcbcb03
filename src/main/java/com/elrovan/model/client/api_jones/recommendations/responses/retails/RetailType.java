/*
 * Describes the type attached to a retail entry, with an id, a display name and a main flag, each
 * filled by Gson from the key in its annotation.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailType {
    @Expose
    @SerializedName("retailTypeId")
    private Long retailTypeId;

    /**
     * Gson sets this field directly by its key, so the getIsMain and setIsMain names play no part
     * in parsing, and a missing key leaves it null.
     */
    @Expose
    @SerializedName("isMain")
    private Boolean isMain;

    @Expose
    @SerializedName("retailTypeName")
    private String retailTypeName;

    public Long getRetailTypeId() {
        return retailTypeId;
    }

    public void setRetailTypeId(Long retailTypeId) {
        this.retailTypeId = retailTypeId;
    }

    public Boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }

    public String getRetailTypeName() {
        return retailTypeName;
    }

    public void setRetailTypeName(String retailTypeName) {
        this.retailTypeName = retailTypeName;
    }
}
