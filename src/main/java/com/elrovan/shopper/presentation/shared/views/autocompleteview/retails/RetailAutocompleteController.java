/*
 * Turns typed text into a retail search for the autocomplete. fetchSuggestions builds a loader
 * from the shared query, searching by city when query.location is set and by latitude, longitude
 * and radius otherwise, then runs it. The loaded list returns through onResponsed, which hands it
 * to onSuggestionsLoaded.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.retails;

import android.content.Context;

import com.e.a.h;
import com.elrovan.geocode.SimpleSearchRetailsPresenter;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.CoordinateRadiusQuery;

public final class RetailAutocompleteController extends SuggestionController {

    /**
     * Public so that the owning view can set the city or the area before a fetch. Each fetch reads
     * its fields anew.
     */
    public CoordinateRadiusQuery query;

    public RetailAutocompleteController(Context context, SuggestionListener listener, int threshold) {

        super(context, listener, threshold);
        this.query = new CoordinateRadiusQuery();
    }

    @Override
    protected final void fetchSuggestions(Context context, String newQuery) {

        // Search by city when one is set, otherwise by coordinates and radius.
        if (query.location != null) {
            query.loader = SimpleSearchRetailsPresenter.searchByCity(context, query.location, newQuery);
        } else {
            query.loader = SimpleSearchRetailsPresenter.searchByArea(
                    context, query.latitude, query.longitude, query.radius, newQuery);
        }
        query.loader.execute();
    }

    @SuppressWarnings("unused")
    @h
    public final void onResponsed(CollectiveIdList suggestions) {

        super.onSuggestionsLoaded(suggestions);
    }
}
