/*
 * Holds the level 3 and level 5 location names attached to a retail result, as Gson reads them
 * from the response JSON by the keys in @SerializedName.
 */
package com.elrovan.model.client.api_jones.my_network.responses.retails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    /**
     * Left null when the response omits this key.
     */
    @Expose
    @SerializedName("locationLevel3Name")
    private String locationLevel3Name;
    @Expose
    @SerializedName("locationLevel5Name")
    private String locationLevel5Name;

    public String getLocationLevel3Name() {
        return locationLevel3Name;
    }

    public void setLocationLevel3Name(String locationLevel3Name) {
        this.locationLevel3Name = locationLevel3Name;
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }

    public void setLocationLevel5Name(String locationLevel5Name) {
        this.locationLevel5Name = locationLevel5Name;
    }

}
