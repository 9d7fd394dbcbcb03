/*
 * Starts the search through the fragment when the search button is tapped; the fragment creates
 * one instance and attaches it to that button.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {

    private final SearchCollectiveFragment fragment;

    private SearchClickListener(SearchCollectiveFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchCollectiveFragment fragment) {
        return new SearchClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        // The inherited submitSearch builds the result from the presenter's current query,
        // location and filters.
        this.fragment.submitSearch();
    }
}
