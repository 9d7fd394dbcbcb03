package com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent;

/** JSON model read with Gson; keys are the field names. */
public class Location {
    private Double latitude;
    private Double longitude;
    private String locationLevel5Name;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getLocationLevel5Name() {
        return locationLevel5Name;
    }
}
