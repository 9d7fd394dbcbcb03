/*
 * Location controller that filters a city list held locally instead of querying on each keystroke.
 * On Wi-Fi only, the constructor registers with SharedCaches and starts CitiesPresenter.
 * onGetLocationSuggestionsResponse then stores the received list in the adapter's LocationFilter
 * and unregisters. After that, the text watcher runs the filter once the text reaches the
 * threshold.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.locations;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.e.a.h;
import com.elrovan.bus.SharedCaches;
import com.elrovan.cities.CitiesPresenter;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.helpers.NetworkUtils;
import com.elrovan.shopper.presentation.shared.adapters.LocationAutocompleteAdapter;
import com.elrovan.shopper.presentation.shared.adapters.SuggestionAdapter;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;

import java.util.ArrayList;

public final class LocationSuggestionController extends SuggestionController {

    public LocationSuggestionController(Context context, SuggestionListener listener, int threshold) {
        super(context, listener, threshold);
        // Without Wi-Fi no list is requested, so the filter keeps null suggestions and never
        // publishes results.
        if ((NetworkUtils.getConnectionType(this.context) == NetworkUtils.ConnectionType.WIFI)) {
            SharedCaches.getInstance().register(this);
            new CitiesPresenter(this.context).execute();
        }
    }

    @SuppressWarnings("unused")
    @h
    public final void onGetLocationSuggestionsResponse(Location.LocationList locations) {
        ((LocationFilter) adapter.getFilter()).suggestions = new ArrayList<>(locations.getLocations());
        SharedCaches.getInstance().unregister(this);
    }

    @Override
    protected final SuggestionAdapter createAdapter() {
        return new LocationAutocompleteAdapter(context, suggestions);
    }

    @Override
    protected final void fetchSuggestions(Context context, String text) {
        // filtering is done locally through the adapter's filter
    }

    @Override
    public final TextWatcher createTextWatcher() {
        return new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }

            @Override
            public final void onTextChanged(final CharSequence text, int start, int before, int count) {
                if (text != null && text.length() >= threshold) {
                    // With threshold 3, typing Pa does nothing and Par starts filtering. Below the
                    // threshold, earlier results are left as they are.
                    adapter.getFilter().filter(text.toString());
                }
            }
        };
    }
}
