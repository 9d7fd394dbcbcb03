/*
 * Opens the location picker through the fragment when the location button is tapped;
 * SearchCollectiveFragment creates it through create.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.view.View;

final class LocationClickListener implements View.OnClickListener {

    private final SearchCollectiveFragment fragment;

    private LocationClickListener(SearchCollectiveFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchCollectiveFragment fragment) {
        return new LocationClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        // The fragment's inherited openLocationPicker starts the picker, whose result comes back
        // to the activity as onLocationPicked.
        this.fragment.openLocationPicker();
    }
}
