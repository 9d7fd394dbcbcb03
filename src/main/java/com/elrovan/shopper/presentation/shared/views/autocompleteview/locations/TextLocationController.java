/*
 * Fetches location suggestions remotely. fetchSuggestions starts a new SuggestLocationsPresenter
 * for the given text, and onResponsed hands a CollectiveIdList result to onSuggestionsLoaded.
 */
package com.elrovan.shopper.presentation.shared.views.autocompleteview.locations;

import android.content.Context;

import com.e.a.h;
import com.elrovan.locations.SuggestLocationsPresenter;
import com.elrovan.model.entities.CollectiveIdList;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.SuggestionController;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.query.TextQuery;

public final class TextLocationController extends SuggestionController {

    private TextQuery query = new TextQuery();

    public TextLocationController(Context context, SuggestionListener listener, int threshold) {
        super(context, listener, threshold);
    }

    @Override
    protected final void fetchSuggestions(Context context, String text) {
        final TextQuery query = this.query;
        // A new presenter is made on each call, and the query keeps only the latest one.
        query.loader = new SuggestLocationsPresenter(context, text);
        query.loader.execute();
    }

    @h
    @SuppressWarnings("unused")
    public final void onResponsed(CollectiveIdList collectiveIds) {
        // The result type is CollectiveIdList, the same type the collective and service-area
        // controllers forward.
        super.onSuggestionsLoaded(collectiveIds);
    }
}
