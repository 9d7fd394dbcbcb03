/*
 * Maps one onl type entry of a JSON response, an id and a name, onto fields that Gson fills by the
 * keys in @SerializedName; the getters and setters only read and write them.
 */
package com.elrovan.model.client.api_jones.my_network.responses.onls;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnlType {

    @Expose
    @SerializedName("onlTypeId")
    private Long onlTypeId;
    @Expose
    @SerializedName("onlTypeName")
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
