/*
 * Holds one entry of a JSON response as Gson maps it, with one boxed field per key, so any key the
 * payload omits stays null instead of taking a primitive default such as 0 or false.
 */
package com.elrovan.model.client.api_jones.detail.responses.onl.socialprojects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills these fields directly through reflection, so the getter and setter names play no part
 * in the mapping; only each SerializedName value must match the JSON key.
 */
public class Result {

    @Expose
    @SerializedName(value = "id")
    private Long id;

    @Expose
    @SerializedName(value = "name")
    private String name;

    @Expose
    @SerializedName(value = "longDescription")
    private String longDescription;

    @Expose
    @SerializedName(value = "logos")
    private Logos logos;

    @Expose
    @SerializedName(value = "shoppersLinked")
    private Long shoppersLinked;

    /**
     * A Boolean rather than a boolean lets a caller tell an absent isLinked, which is null, from
     * an explicit false.
     */
    @Expose
    @SerializedName(value = "isLinked")
    private Boolean isLinked;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public Logos getLogos() {
        return logos;
    }

    public void setLogos(Logos logos) {
        this.logos = logos;
    }

    public Long getShoppersLinked() {
        return shoppersLinked;
    }

    public void setShoppersLinked(Long shoppersLinked) {
        this.shoppersLinked = shoppersLinked;
    }

    public Boolean getIsLinked() {
        return isLinked;
    }

    public void setIsLinked(Boolean isLinked) {
        this.isLinked = isLinked;
    }

}
