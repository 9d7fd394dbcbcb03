/*
 * Holds a collective type's numeric id and name from the JSON keys collectiveTypeId and
 * collectiveTypeName, and Result keeps one of these in its colectiveType field.
 */
package com.elrovan.model.client.api_jones.responses.search.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ColectiveType {

    /**
     * Boxed Long, so an absent id reads as null, not 0.
     */
    @SerializedName("collectiveTypeId")
    @Expose
    private Long collectiveTypeId;
    @SerializedName("collectiveTypeName")
    @Expose
    private String collectiveTypeName;


    /**
     *
     * @return
     * The collectiveTypeId
     */
    public Long getCollectiveTypeId() {
        return collectiveTypeId;
    }

    /**
     *
     * @param collectiveTypeId
     * The collectiveTypeId
     */
    public void setCollectiveTypeId(Long collectiveTypeId) {
        this.collectiveTypeId = collectiveTypeId;
    }

    /**
     *
     * @return
     * The collectiveTypeName
     */
    public String getCollectiveTypeName() {
        return collectiveTypeName;
    }

    /**
     *
     * @param collectiveTypeName
     * The collectiveTypeName
     */
    public void setCollectiveTypeName(String collectiveTypeName) {
        this.collectiveTypeName = collectiveTypeName;
    }

}
