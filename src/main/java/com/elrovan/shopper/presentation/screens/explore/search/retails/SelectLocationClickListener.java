/*
 * On a tap of the service area button, asks the fragment to open the location picker. The picked
 * location later comes back through SearchRetailActivity.onLocationPicked.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.view.View;

final class SelectLocationClickListener implements View.OnClickListener {
    private final SearchRetailFragment fragment;

    private SelectLocationClickListener(SearchRetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchRetailFragment fragment) {
        return new SelectLocationClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.openLocationPicker();
    }
}
