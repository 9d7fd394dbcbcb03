package com.elrovan.model.client.api_jones.recommendations.responses.retails;

/** JSON model read with Gson; keys are the field names. */
public class Location {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
