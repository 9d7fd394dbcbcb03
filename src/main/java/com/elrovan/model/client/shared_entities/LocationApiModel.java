/*
 * A plain location value with continent, country and level 2 to 5 ids plus latitude and longitude.
 * All of these are primitives, so any field a constructor skips holds 0. CreateFromLocation copies
 * every field from a Location, while the other constructors take the ids in differing orders and
 * leave some fields at 0. The getters and setters read and write the protected fields directly, so
 * subclasses can touch them too.
 */
package com.elrovan.model.client.shared_entities;

import com.elrovan.model.entities.Location;

public class LocationApiModel {

    /**
     * Copies all eight values one by one from x, in the order that the eight-argument constructor
     * expects.
     */
    public static LocationApiModel CreateFromLocation(Location x) {
        return new LocationApiModel(
                x.getContinentId(),
                x.getCountryId(),
                x.getLocationLevel2Id(),
                x.getLocationLevel3Id(),
                x.getLocationLevel4Id(),
                x.getLocationLevel5Id(),
                x.getLatitude(),
                x.getLongitude()
        );
    }

    /**
     * The order here is continent, country, levels 2 to 5, latitude and longitude, whereas the
     * shorter constructors start with level 2 instead.
     */
    public LocationApiModel(long continentId, long countryId, long locationLevel2Id, long locationLevel3Id, long locationLevel4Id, long locationLevel5Id, double latitude, double longitude) {
        this.continentId = continentId;
        this.countryId = countryId;
        this.locationLevel2Id = locationLevel2Id;
        this.locationLevel3Id = locationLevel3Id;
        this.locationLevel4Id = locationLevel4Id;
        this.locationLevel5Id = locationLevel5Id;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    /**
     * Takes levels 2 to 5 and then the country, leaving continentId, latitude and longitude at 0.
     * For example, new LocationApiModel(5, 6, 7, 8, 34) has countryId 34 and continentId 0.
     */
    public LocationApiModel(long locationLevel2Id, long locationLevel3Id, long locationLevel4Id, long locationLevel5Id,long countryId) {
        this.locationLevel2Id = locationLevel2Id;
        this.locationLevel3Id = locationLevel3Id;
        this.locationLevel4Id = locationLevel4Id;
        this.locationLevel5Id = locationLevel5Id;
        this.countryId = countryId;
    }

    /**
     * Uses the same order as the constructor above with continentId added last, and latitude and
     * longitude stay 0.
     */
    public LocationApiModel(long locationLevel2Id, long locationLevel3Id, long locationLevel4Id, long locationLevel5Id,long countryId,long continentId) {
        this.locationLevel2Id = locationLevel2Id;
        this.locationLevel3Id = locationLevel3Id;
        this.locationLevel4Id = locationLevel4Id;
        this.locationLevel5Id = locationLevel5Id;
        this.countryId = countryId;
        this.continentId = continentId;
    }
    /**
     * Every field starts at 0 and is meant to be filled through the setters.
     */
    public LocationApiModel(){}
    public long getContinentId() {
        return continentId;
    }

    public void setContinentId(long continentId) {
        this.continentId = continentId;
    }

    public long getCountryId() {
        return countryId;
    }

    public void setCountryId(long countryId) {
        this.countryId = countryId;
    }

    public long getLocationLevel2Id() {
        return locationLevel2Id;
    }

    public void setLocationLevel2Id(long locationLevel2Id) {
        this.locationLevel2Id = locationLevel2Id;
    }

    public long getLocationLevel3Id() {
        return locationLevel3Id;
    }

    public void setLocationLevel3Id(long locationLevel3Id) {
        this.locationLevel3Id = locationLevel3Id;
    }

    public long getLocationLevel4Id() {
        return locationLevel4Id;
    }

    public void setLocationLevel4Id(long locationLevel4Id) {
        this.locationLevel4Id = locationLevel4Id;
    }

    public long getLocationLevel5Id() {
        return locationLevel5Id;
    }

    public void setLocationLevel5Id(long locationLevel5Id) {
        this.locationLevel5Id = locationLevel5Id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Primitive longs and doubles cannot be null, so an unset value reads as 0 rather than null.
     */
    protected long locationLevel2Id;
    protected long locationLevel3Id;
    protected long locationLevel4Id;
    protected long locationLevel5Id;
    protected long countryId;
    protected long continentId;
    protected double latitude;
    protected double longitude;
}
