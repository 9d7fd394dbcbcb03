/*
 * Holds a Long id and a String name, bound by Gson to collectiveTypeId and collectiveTypeName. A
 * missing key leaves its field null, and the setters accept any value, null included.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectiveType {

    @SerializedName("collectiveTypeId")
    @Expose
    private Long collectiveTypeId;

    @SerializedName("collectiveTypeName")
    @Expose
    private String collectiveTypeName;

    public Long getCollectiveTypeId() {
        return collectiveTypeId;
    }

    public void setCollectiveTypeId(Long collectiveTypeId) {
        this.collectiveTypeId = collectiveTypeId;
    }

    public String getCollectiveTypeName() {
        return collectiveTypeName;
    }

    public void setCollectiveTypeName(String collectiveTypeName) {
        this.collectiveTypeName = collectiveTypeName;
    }
}
