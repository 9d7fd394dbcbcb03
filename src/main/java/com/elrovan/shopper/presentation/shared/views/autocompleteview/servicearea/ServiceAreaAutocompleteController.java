/*
 * Starts a service-area search for each query text with a new loader, and passes the loaded list
 * back to the base controller through onResponsed.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.servicearea;

import android.content.Context;

import com.e.a.h;
import com.elrovan.locations.ServiceAreaPresenter;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.SuggestionQuery;

public final class ServiceAreaAutocompleteController extends SuggestionController {

    private SuggestionQuery areaQuery;

    public ServiceAreaAutocompleteController(Context context, SuggestionListener listener, int threshold) {

        super(context, listener, threshold);
        this.areaQuery = new SuggestionQuery();
    }

    @Override
    protected final void fetchSuggestions(Context context, String newQuery) {

        // Each new text gets a new loader, which replaces the one kept in areaQuery. The query
        // text is its only input, with no city or coordinates.
        areaQuery.loader = new ServiceAreaPresenter(context, newQuery);
        areaQuery.loader.execute();
    }

    @SuppressWarnings("unused")
    @h
    public final void onResponsed(CollectiveIdList suggestions) {

        super.onSuggestionsLoaded(suggestions);
    }
}
