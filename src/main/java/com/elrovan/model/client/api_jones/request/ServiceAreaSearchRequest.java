/*
 * Builds a service area search body from a search text, and the constructor sets both the country
 * id and the level to -1.
 */
package com.elrovan.model.client.api_jones.request;

import android.os.Build;

import java.util.Arrays;
import java.util.Objects;

public class ServiceAreaSearchRequest {

    private static final int COUNTRY_ID = -1;
    private static final int LEVEL = -1;

    public ServiceAreaSearchRequest(String search) {
        this.locationName = search;
        this.countryId = COUNTRY_ID;
        this.locationLevel = LEVEL;
    }
    public String locationName;
    public int countryId;
    public int locationLevel;

    /**
     * From KitKat on, the hash covers name, country and level, while the fallback branch hashes
     * only name and country.
     */
    @Override
    public int hashCode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.hash(locationName, countryId, locationLevel);
        }
        return Arrays.hashCode(new Object[]{locationName, countryId});
    }
}
