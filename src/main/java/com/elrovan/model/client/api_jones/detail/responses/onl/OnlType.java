/*
 * Pairs a Long id with a String name, read by Gson from onlTypeId and onlTypeName. Either stays
 * null when its key is absent, and the setters assign without checks.
 */
package com.elrovan.model.client.api_jones.detail.responses.onl;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlType {

    @SerializedName("onlTypeId")
    @Expose
    private Long onlTypeId;

    @SerializedName("onlTypeName")
    @Expose
    private String onlTypeName;

    public Long getOnlTypeId() {
        return onlTypeId;
    }

    public void setOnlTypeId(Long onlTypeId) {
        this.onlTypeId = onlTypeId;
    }

    public String getOnlTypeName() {
        return onlTypeName;
    }

    public void setOnlTypeName(String onlTypeName) {
        this.onlTypeName = onlTypeName;
    }
}
