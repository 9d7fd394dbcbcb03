/*
 * Fetches collective suggestions for typed text and hands the result back to SuggestionController.
 * The fields of its query decide whether it uses a location-based or a coordinate-based discovery
 * loader.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.collectives;

import android.content.Context;

import com.e.a.h;
import com.elrovan.collectives.search.CollectiveDiscoveryLoader;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.LocationRadiusQuery;

public final class CollectiveController extends SuggestionController {

    /**
     * Package-private so that CollectiveAutocompleteView can set the city or the coordinates
     * before fetches.
     */
    LocationRadiusQuery query = new LocationRadiusQuery();

    public CollectiveController(Context context, SuggestionListener listener, int threshold) {
        super(context, listener, threshold);
    }

    @Override
    protected final void fetchSuggestions(Context context, String text) {
        final LocationRadiusQuery query = this.query;
        // A set location takes precedence. Latitude, longitude and radius are read only when it is
        // null.
        if(query.location != null) {
            query.loader = CollectiveDiscoveryLoader.createDiscoveryForLocation(context, query.location, text);
        } else {
            query.loader = CollectiveDiscoveryLoader.createDiscoveryForCoordinates(
                    context, query.latitude, query.longitude, query.radius, text);
        }
        // Each call makes and runs a new loader, which replaces the reference to the previous one.
        query.loader.execute();
    }

    @h
    @SuppressWarnings("unused")
    public final void onResponsed(CollectiveIdList collectiveIds) {
        super.onSuggestionsLoaded(collectiveIds);
    }
}
