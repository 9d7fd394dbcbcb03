/*
 * Navigation click handler for the collectives screen that ends selection by asking the fragment's
 * presenter for the checked preferences and handing them to the fragment's host listener.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.collectives;

import android.view.View;

final class CollectivesClickListener implements View.OnClickListener {

    private final CollectivesResultsFragment fragment;

    /*
     * PRIVATE
     */

    private CollectivesClickListener(final CollectivesResultsFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * FACTORY
     */

    public static View.OnClickListener create(final CollectivesResultsFragment fragment) {
        return new CollectivesClickListener(fragment);
    }

    /*
     * INTERFACE
     */

    @Override
    public final void onClick(final View view) {
        // The cast holds because the fragment initialises its presenter with a
        // CollectivesPresenter; the host activity must implement OnCollectivesSelectedListener, as
        // onAttach is the only place the fragment's listener is set.
        final CollectivesPresenter presenter = (CollectivesPresenter) fragment.getPresenter();
        fragment.listener.onPreferencesSelected(presenter.getSelectedPreferences());
    }
}
