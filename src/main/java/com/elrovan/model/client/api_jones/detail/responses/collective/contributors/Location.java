/*
 * Gson-bound holder of only two names, for location levels 3 and 5. Unlike the fuller Location
 * classes it has no ids or street fields, so any such keys in the JSON are ignored, and either
 * name is null when its key is absent.
 */
package com.elrovan.model.client.api_jones.detail.responses.collective.contributors;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("locationLevel3Name")
    @Expose
    private String locationLevel3Name;

    @SerializedName("locationLevel5Name")
    @Expose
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
