/*
 * Feeds location suggestions into an autocomplete view. The filter it creates lazily reports
 * matches back through onResults, which replaces the shown items.
 */
package com.elrovan.shopper.presentation.shared.adapters;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.elrovan.model.entities.Suggestable;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.locations.LocationFilter;

import java.util.List;

public final class LocationAutocompleteAdapter extends SuggestionAdapter implements Filterable, LocationFilter.Listener {

    LocationFilter locationFilter;

    public LocationAutocompleteAdapter(Context context, List<Suggestable> products) {
        super(context, R.layout.list_item_autocomplete, products);
    }

    @Override
    public final Filter getFilter() {
        // Created once on first request and reused, so every filtering pass reports back to this
        // adapter.
        if (locationFilter == null)
            locationFilter = new LocationFilter(this);
        return locationFilter;
    }

    @Override
    public final void onResults(List<Suggestable> locations) {
        // Null or empty results leave the current items in place and only mark the data invalid;
        // otherwise the items are cleared and refilled before listeners are told.
        if (locations == null || locations.size() == 0)
            notifyDataSetInvalidated();
        else {
            clear();
            addAll(locations);
            notifyDataSetChanged();
        }
    }
}
