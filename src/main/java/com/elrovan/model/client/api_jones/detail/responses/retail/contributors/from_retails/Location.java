/*
 * Has the same shape and JSON keys as the Location class in the collectives package, and it is the
 * one Result in from_retails resolves to, since both sit in the same package. Gson fills the
 * fields from the named keys.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    /**
     * Either name may be null if the response leaves its key out.
     */
    @Expose
    @SerializedName("locationLevel3Name")
    private String locationLevel3Name;

    @Expose
    @SerializedName("locationLevel5Name")
    private String locationLevel5Name;

    /**
     * @return The locationLevel3Name
     */
    public String getLocationLevel3Name() {
        return locationLevel3Name;
    }

    /**
     * @param locationLevel3Name The locationLevel3Name
     */
    public void setLocationLevel3Name(String locationLevel3Name) {
        this.locationLevel3Name = locationLevel3Name;
    }

    /**
     * @return The locationLevel5Name
     */
    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    /**
     * @param locationLevel5Name The locationLevel5Name
     */
    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }
}
