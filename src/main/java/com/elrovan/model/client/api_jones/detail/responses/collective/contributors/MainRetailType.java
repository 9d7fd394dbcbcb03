/*
 * Binds a retail type's id, name and isMain flag from JSON through Gson. Each field is boxed, so a
 * missing key leaves it null.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective.contributors;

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
     * getIsMain returns a Boolean, so code that unboxes it, as in if (getIsMain()), throws
     * NullPointerException when the key was absent.
     */
    @Expose
    @SerializedName("isMain")
    private Boolean isMain;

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

    public Boolean getIsMain() {
        return isMain;
    }

    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }
}
