/*
 * Flat record form of a Location. It holds an address id, ids and names for continent, country and
 * levels 2 to 5, and a suggestion text. fromLocation copies each value from the matching Location
 * getter.
 */
package com.elrovan.model.data.records;

import com.elrovan.model.entities.Location;

public class LocationData {
    public String addressId;

    public Long countryId;
    public Long level2Id;
    public Long level3Id;
    public Long level4Id;
    public Long level5Id;

    public Long continentId;
    public String continentName;
    public String countryName;

    public String level2Name;
    public String level3Name;
    public String level4Name;
    public String level5Name;
    public String suggestionText;

    public LocationData() { }

    /**
     * Parameters come in a fixed order: all ids first, then continent, country and level names,
     * then the suggestion text. Many share a type, so swapped arguments still compile;
     * fromLocation follows this order.
     */
    public LocationData(String addressId, Long countryId, Long level2Id, Long level3Id,
                        Long level4Id, Long level5Id, Long continentId, String continentName,
                        String countryName, String level2Name, String level3Name, String level4Name,
                        String level5Name, String suggestionText) {
        this.addressId = addressId;
        this.countryId = countryId;
        this.level2Id = level2Id;
        this.level3Id = level3Id;
        this.level4Id = level4Id;
        this.level5Id = level5Id;
        this.continentId = continentId;
        this.continentName = continentName;
        this.countryName = countryName;
        this.level2Name = level2Name;
        this.level3Name = level3Name;
        this.level4Name = level4Name;
        this.level5Name = level5Name;
        this.suggestionText = suggestionText;
    }

    public static LocationData fromLocation(Location location) {

        // The suggestion text comes from getSuggestionTextWithoutFormat, and every other value is
        // passed on exactly as the getter returns it.
        LocationData locationData = new LocationData(
                location.getAddressId(), location.getCountryId(),
                location.getLocationLevel2Id(), location.getLocationLevel3Id(),
                location.getLocationLevel4Id(), location.getLocationLevel5Id(),
                location.getContinentId(), location.getContinentName(), location.getCountryName(),
                location.getLocationLevel2Name(), location.getLocationLevel3Name(), location.getLocationLevel4Name(),
                location.getLocationLevel5Name(), location.getSuggestionTextWithoutFormat()
        );

        return locationData;
    }
}
