/*
 * Adds device-position display to SearchView and defines the integer location modes that
 * BaseSearchFragment switches between.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.location.Location;

public interface SearchLocationContract extends SearchView {

    final class LocationMode {
        protected LocationMode() {
        }
        public static final int GEOLOCATION = 1;
        public static final int CITY = 2;
        private static final int[] VALUES = {GEOLOCATION, CITY};
    }

    /**
     * Takes an Android device position, unlike the city Location entity used elsewhere in search.
     */
    void showGeolocation(Location location);
}
