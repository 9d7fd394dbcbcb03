/*
 * Pairs an Address with a linked-retail count and a maximum discount, all read by Gson from the
 * named JSON keys.
 */
package com.elrovan.model.client.api_jones.recommendations.responses.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContributorsLocation {

    @SerializedName("retailsLinked")
    @Expose
    private Long retailsLinked;
    /**
     * A plain boxed Double, null when the key is absent, unlike the MaxDiscount object type used
     * in the purchase-intent Datum.
     */
    @SerializedName("maxDiscount")
    @Expose
    private Double maxDiscount;
    @SerializedName("address")
    @Expose
    private Address address;

    public Long getRetailsLinked() {
        return retailsLinked;
    }

    public void setRetailsLinked(Long retailsLinked) {
        this.retailsLinked = retailsLinked;
    }

    public Double getMaxDiscount() {
        return maxDiscount;
    }

    public void setMaxDiscount(Double maxDiscount) {
        this.maxDiscount = maxDiscount;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

}
