/*
 * Search presenter base that adds device-location search next to city search. It keeps a search
 * mode (CITY or GEOLOCATION) and the last device position it received. In attach it registers
 * itself as the LocationTracker singleton's permission and location callback. Lifecycle calls
 * drive the tracker using this class's name as a tag. onStart shows either the city or the stored
 * position, and onStop stops tracking and clears the tracker's last fix. On submit, an analytics
 * event is logged for the search type and mode, and the matching abstract builder makes the result
 * for the view.
 */
package com.elrovan.shopper.presentation.screens.explore.search.location;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.common.utils.AppUtils;
import com.elrovan.shopper.helpers.a.Analytics;
import com.elrovan.shopper.helpers.d.LocationTracker;
import com.elrovan.shopper.presentation.base2.BaseView;

public abstract class BaseSearchFragment extends SearchPresenter implements LocationTracker.PermissionCallback, LocationTracker.LocationCallback {

    /**
     * Public, so other code can change it. Within this class it is only ever set to CITY;
     * GEOLOCATION must come from outside.
     */
    public int searchMode;
    /**
     * The device position last passed to onLocationResult. It is kept in saved state under
     * "geolocation" and used for geolocation results.
     */
    private Location searchLocation;

    public BaseSearchFragment(BaseView view, SearchView.SearchType searchType) {
        super(view, searchType);
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
        // Each attach resets the mode to CITY. The callbacks registered on the shared tracker
        // replace any earlier ones, so the presenter attached last gets the events.
        searchMode = SearchLocationContract.LocationMode.CITY;
        LocationTracker.getInstance(context).permissionCallback = this;
        LocationTracker.getInstance(context).locationCallback = this;
    }

    @Override
    public final void onResume() {
        super.onResume();
        LocationTracker.getInstance(context).pendingTag = getClass().getName();
    }

    @Override
    public final void onPause() {
        super.onPause();
        LocationTracker.getInstance(context).startForTag(getClass().getName());
    }

    @Override
    public final void onStart() {
        super.onStart();
        LocationTracker.getInstance(context).resumeLocationUpdates();
        // In CITY mode the chosen city is shown. Otherwise the stored device position is shown,
        // and nothing is shown if none has arrived yet.
        if (searchMode == SearchLocationContract.LocationMode.CITY) {
            ((SearchLocationContract) view).showLocation(location);
        } else if (searchLocation != null) {
            ((SearchLocationContract) view).showGeolocation(searchLocation);
        }
    }

    @Override
    public final void onStop() {
        LocationTracker.getInstance(context).stopForTag(getClass().getName());
        // Clearing the shared fix means refreshLocationView shows nothing until the tracker stores
        // a new one.
        LocationTracker.getInstance(context).lastLocation = null;
        super.onStop();
    }

    @Override
    public void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            if (savedState.containsKey("geolocation")) {
                searchLocation = savedState.getParcelable("geolocation");
            }
        }
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        // With no position received, nothing is written, and a restore keeps searchLocation
        // unchanged.
        if (searchLocation != null) {
            outState.putParcelable("geolocation", searchLocation);
        }
    }

    @Override
    public final void onPermissionGranted() {
        // A granted permission only starts updates if location services are on;
        // openGeolocationIfPermitted also requires GEOLOCATION mode.
        if (AppUtils.isLocationEnabled(context)) {
            openGeolocationIfPermitted();
        }
    }

    @Override
    public final void onPermissionDenied() {
        searchMode = SearchLocationContract.LocationMode.CITY;
    }

    @Override
    public final void onLocationResult(Location location, boolean providerEnabled) {
        // Shows the tracker's own last fix first, then keeps the given location for onStart and
        // submit; providerEnabled is not used.
        refreshLocationView();
        searchLocation = location;
    }

    @Override
    public final void submit() {
        String query = (getQueryText());
        // One of four events is logged. For example, a name search in CITY mode logs
        // "search_by_name_in_city" with the query, while filter searches log without data.
        if (searchType == SearchView.SearchType.BY_NAME) {
            if (searchMode == SearchLocationContract.LocationMode.CITY) {
                Analytics.logEventWithData(context, "search_by_name_in_city", query);
            } else {
                Analytics.logEventWithData(context, "search_by_name_geolocation", query);
            }

        } else {
            if (searchMode == SearchLocationContract.LocationMode.CITY) {
                Analytics.logEvent(context, "search_with_filters_in_city");
            } else {
                Analytics.logEvent(context, "search_with_filters_geolocation");
            }
        }

        // In CITY mode the result is built from the chosen city; in any other mode it comes from
        // the stored device position, which may be null.
        Parcelable result = searchMode == SearchLocationContract.LocationMode.CITY
                ? buildCityResult(location) : buildGeolocationResult(searchLocation);
        ((SearchView) view).showResult(result);
    }

    public abstract Parcelable buildGeolocationResult(Location searchLocation);

    public abstract Parcelable buildCityResult(com.elrovan.model.entities.Location location);

    @Override
    public final void setLocation(com.elrovan.model.entities.Location location) {
        super.setLocation(location);
        // Choosing a city always switches back to CITY mode.
        searchMode = SearchLocationContract.LocationMode.CITY;
    }

    /** Shows the newest device position, when one has arrived. */
    final void refreshLocationView() {
        Location fix = LocationTracker.getInstance(context).lastLocation;
        if (fix != null) {
            ((SearchLocationContract) view).showGeolocation(fix);
        }
    }

    final void onGeolocationStarted() {
        refreshLocationView();
    }

    public final void openGeolocationIfPermitted() {
        // Both conditions must hold. Updates start, and any fix the tracker already has is shown
        // right away.
        if (AppUtils.isLocationEnabled(context) && searchMode == SearchLocationContract.LocationMode.GEOLOCATION) {
            LocationTracker.getInstance(context).startLocationUpdates();
            onGeolocationStarted();
        }
    }
}
