/*
 * Holds two location names read from JSON by Gson, which fills the private fields straight from
 * the keys named in @SerializedName, so the getters and setters only read or overwrite those
 * values after parsing.
 */
package com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    /**
     * Both fields are String objects, so a key missing from the JSON leaves null; nothing here
     * checks or defaults them.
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
