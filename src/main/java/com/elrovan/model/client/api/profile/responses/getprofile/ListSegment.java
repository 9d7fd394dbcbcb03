/*
 * Holds one segment entry of a profile reply. Gson fills it from the JSON keys named in each
 * SerializedName annotation, and plain getters and setters sit over the four fields.
 */
package com.elrovan.model.client.api.profile.responses.getprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListSegment {

    @SerializedName(value = "retailBenefitId")
    @Expose
    private Long retailBenefitId;
    @SerializedName(value = "retailBenefitName")
    @Expose
    private String retailBenefitName;
    /**
     * selected is a Long rather than a boolean, so the reply carries it as a number. A missing key
     * leaves it null.
     */
    @SerializedName(value = "selected")
    @Expose
    private Long selected;
    @SerializedName(value = "description")
    @Expose
    private String description;

    public Long getRetailBenefitId() {
        return retailBenefitId;
    }

    public void setRetailBenefitId(Long retailBenefitId) {
        this.retailBenefitId = retailBenefitId;
    }

    public String getRetailBenefitName() {
        return retailBenefitName;
    }

    public void setRetailBenefitName(String retailBenefitName) {
        this.retailBenefitName = retailBenefitName;
    }

    public Long getSelected() {
        return selected;
    }

    public void setSelected(Long selected) {
        this.selected = selected;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
