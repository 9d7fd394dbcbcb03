/*
 * Maps one retail type of a retail result: its id, its name and an isMain flag, each filled by
 * Gson from the JSON key in its annotation.
 */
package com.elrovan.model.client.api_jones.my_network.responses.retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailType {

    @Expose
    @SerializedName("retailTypeId")
    private Long retailTypeId;
    /**
     * Boxed Boolean, so a missing isMain key leaves null and getIsMain can return null as well as
     * true or false.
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
