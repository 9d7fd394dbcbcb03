/*
 * Carries the level 3 and level 5 location names of a collective. Gson reads them from the JSON
 * keys named in each @SerializedName, and the accessors only read and write them.
 */
package com.elrovan.model.client.api_jones.my_network.responses.collectives;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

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
