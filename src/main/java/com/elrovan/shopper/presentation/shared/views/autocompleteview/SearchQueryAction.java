package com.elrovan.shopper.presentation.shared.views.autocompleteview;

import com.elrovan.bus.SharedCaches;
import com.elrovan.shopper.helpers.NetworkUtils;

final class SearchQueryAction implements f.c.b_2 {
    private final SuggestionController controller;

    SearchQueryAction(SuggestionController controller) {
        this.controller = controller;
    }

    @Override
    public final void call(Object query) {
        String queryString = ((CharSequence) query).toString();
        // Queries arriving while not connected are dropped and never retried.
        if (NetworkUtils.getConnectionType(controller.context) == NetworkUtils.ConnectionType.CONNECTED) {
            // Registers only for the first outstanding query. Only the queries that the debounce and
            // the length filter let through are fetched, so only they are counted.
            if (controller.pendingQueries == 0) {
                SharedCaches.getSecondaryCache().register(controller);
            }
            controller.pendingQueries++;
            controller.fetchSuggestions(controller.context, queryString);
        }
    }
}
