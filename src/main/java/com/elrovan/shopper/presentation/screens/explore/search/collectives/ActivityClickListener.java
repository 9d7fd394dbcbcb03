/*
 * Sends the collective search's current activity filters to the host when the activity button is
 * tapped; SearchCollectiveFragment attaches it to that button.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.view.View;

final class ActivityClickListener implements View.OnClickListener {

    private final SearchCollectiveFragment fragment;

    private ActivityClickListener(SearchCollectiveFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchCollectiveFragment fragment) {
        return new ActivityClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        // Passes the presenter's current activity list so the filter picker opens with it
        // preselected; the fragment's listener must already be set by onAttach.
        this.fragment.listener.onActivitiesSelected(((SearchCollectivePresenter) this.fragment.getPresenter()).activities);
    }
}
