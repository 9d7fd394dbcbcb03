/*
 * On a tap of the search button, asks the fragment to submit the search with its current area,
 * name and filter selections.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    private final SearchRetailFragment fragment;

    private SearchClickListener(SearchRetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchRetailFragment fragment) {
        return new SearchClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.submitSearch();
    }
}
