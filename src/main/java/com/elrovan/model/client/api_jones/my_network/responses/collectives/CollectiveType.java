/*
 * Holds one collective type read from a JSON response, a numeric id and a name, which Gson fills
 * through the keys in each @SerializedName.
 */
package com.elrovan.model.client.api_jones.my_network.responses.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectiveType {

    /**
     * Boxed Long, so a response without this key leaves null rather than 0.
     */
    @Expose
    @SerializedName("collectiveTypeId")
    private Long collectiveTypeId;
    @Expose
    @SerializedName("collectiveTypeName")
    private String collectiveTypeName;

    public String getCollectiveTypeName() {
        return collectiveTypeName;
    }

    public void setCollectiveTypeName(String collectiveTypeName) {
        this.collectiveTypeName = collectiveTypeName;
    }

    public Long getCollectiveTypeId() {
        return collectiveTypeId;
    }

    public void setCollectiveTypeId(Long collectiveTypeId) {
        this.collectiveTypeId = collectiveTypeId;
    }

}
