/*
 * Gson data holder for one retail type from DicApi.getRetailTypes, with an id, a name and a code
 * string, each bound to its JSON key by @SerializedName.
 */
package com.elrovan.model.client.api.dics.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RetailTypeDicResponse {

    @SerializedName("retailTypeId")
    @Expose
    private Long retailTypeId;
    @SerializedName("retailTypeName")
    @Expose
    private String retailTypeName;
    /**
     * When the JSON sends this as a string, leading zeros are kept, which a numeric field would
     * lose.
     */
    @SerializedName("sectionIaeCode")
    @Expose
    private String sectionIaeCode;

    /**
     * 
     * @return
     *     The retailTypeId
     */
    public Long getRetailTypeId() {
        // Null when the key is absent, because the field has no default.
        return retailTypeId;
    }

    /**
     * 
     * @param retailTypeId
     *     The retailTypeId
     */
    public void setRetailTypeId(Long retailTypeId) {
        this.retailTypeId = retailTypeId;
    }

    /**
     * 
     * @return
     *     The retailTypeName
     */
    public String getRetailTypeName() {
        return retailTypeName;
    }

    /**
     * 
     * @param retailTypeName
     *     The retailTypeName
     */
    public void setRetailTypeName(String retailTypeName) {
        this.retailTypeName = retailTypeName;
    }

    /**
     * 
     * @return
     *     The sectionIaeCode
     */
    public String getSectionIaeCode() {
        return sectionIaeCode;
    }

    /**
     * 
     * @param sectionIaeCode
     *     The sectionIaeCode
     */
    public void setSectionIaeCode(String sectionIaeCode) {
        this.sectionIaeCode = sectionIaeCode;
    }

}
