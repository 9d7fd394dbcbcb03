/*
 * Holds one retail type entry, a Boolean main flag with a Long id and String name, each read or
 * replaced by a plain getter or setter; fields carry @a_2 and a @c_2 named after the field.
 */
package com.elrovan.model.client.api_jones.responses.search.retails;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

public class RetailType {

    @a_2
    @c_2(a = "isMain")
    private Boolean isMain;
    @a_2
    @c_2(a = "retailTypeId")
    private Long retailTypeId;
    @a_2
    @c_2(a = "retailTypeName")
    private String retailTypeName;

    /**
     * @return The isMain
     */
    public Boolean getIsMain() {
        // May return null when unset, so an unboxing test on it throws NullPointerException.
        return isMain;
    }

    /**
     * @param isMain The isMain
     */
    public void setIsMain(Boolean isMain) {
        this.isMain = isMain;
    }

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

}
