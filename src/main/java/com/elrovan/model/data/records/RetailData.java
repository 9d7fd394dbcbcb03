/*
 * Record form of a Retail store: id, name, description, coordinates, a location-levels string and
 * a count of linked shoppers.
 */
package com.elrovan.model.data.records;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;

public class RetailData {
    public Long id;
    public String name;
    public String shortDescription;
    public Float latitude;
    public Float longitude;
    public String locationLevels;
    public Integer shoppersLinked;

    public RetailData() {}

    public RetailData(Long id, String name, String shortDescription, Float latitude, Float longitude,
                      String locationLevels, Integer shoppersLinked) {
        this.id = id;
        this.name = name;
        this.shortDescription = shortDescription;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationLevels = locationLevels;
        this.shoppersLinked = shoppersLinked;
    }

    public static RetailData fromRetail(Retail retail) {

        // levels becomes an empty string when the retail has no location or its levels string is
        // null, so the stored field is never null.
        String levels;
        Location location = retail.getLocation();
        if (location != null) {
            levels = location.getLocationLevelsString();
            levels = levels == null ? "" : levels;
        } else {
            levels = "";
        }

        // Latitude and longitude are cast to float and boxed, or set to null when there is no
        // location; shoppersLinked is copied as is.
        RetailData retailData = new RetailData(
                retail.getId(), retail.getName(), retail.getShortDescription(),
                location == null ? null : (Float) (float) location.getLatitude(),
                location == null ? null : (Float) (float) location.getLongitude(),
                levels, retail.getShoppersLinked()
        );

        return retailData;
    }
}
