/*
 * Builds a location search body from a search text, and the constructor fixes the country id and
 * level. hashCode combines only the name and the country id.
 */
package com.elrovan.model.client.api_jones.request;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class LocationSearchRequest {
    private static final int SPAIN_COUNTRY_ID = 724;
    private static final int LEVEL5 = 5;

    public LocationSearchRequest(String search) {
        this.locationName = search;
        this.countryId = SPAIN_COUNTRY_ID;
        this.level = LEVEL5;
    }
    public String locationName;
    public int countryId;
    public int level;

    /**
     * Both branches give the same value, since Objects.hash wraps its arguments in an array and
     * calls Arrays.hashCode on it.
     */
    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(locationName, countryId);
        }
        return Arrays.hashCode(new Object[]{locationName, countryId});
    }
}
