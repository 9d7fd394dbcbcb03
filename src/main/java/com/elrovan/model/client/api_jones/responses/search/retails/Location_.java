package com.elrovan.model.client.api_jones.responses.search.retails;

/** JSON model read with Gson; keys are the field names. */
public class Location_ {
    private Double latitude;
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
