/*
 * Fetches suggestions with LocalOnlSearchClient for the location held in its query, and forwards
 * the CollectiveIdList it receives to SuggestionController.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.onls;

import android.content.Context;

import com.e.a.h;
import com.elrovan.search.onl.LocalOnlSearchClient;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.LocationQuery;

public final class ServiceAreaController extends SuggestionController {

    /**
     * Package-private so that OnlAutocompleteView can set the service area.
     */
    LocationQuery query = new LocationQuery();

    public ServiceAreaController(Context context, SuggestionListener listener, int threshold) {
        super(context, listener, threshold);
    }

    @Override
    protected final void fetchSuggestions(Context context, String text) {
        final LocationQuery query = this.query;
        // With no location, no loader is created or run, and query.loader keeps the previous one.
        // Each call that has a location runs a fresh loader.
        if(query.location != null) {
            query.loader = LocalOnlSearchClient.createLocal(context, query.location, text);
            query.loader.execute();
        }
    }

    @h
    @SuppressWarnings("unused")
    public final void onResponsed(CollectiveIdList collectiveIds) {
        super.onSuggestionsLoaded(collectiveIds);
    }
}
