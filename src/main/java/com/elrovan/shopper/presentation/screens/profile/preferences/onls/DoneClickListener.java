/*
 * Handles a click on the toolbar navigation button by reading the presenter's current selection
 * and handing it to the fragment's listener, which in the hosting activity returns it as the
 * screen's result.
 */
package com.elrovan.shopper.presentation.screens.profile.preferences.onls;

import android.view.View;

final class DoneClickListener implements View.OnClickListener {
    private final PreferencesOnlsFragment fragment;

    private DoneClickListener(PreferencesOnlsFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(PreferencesOnlsFragment fragment) {
        return new DoneClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        PreferencesOnlsPresenter presenter = (PreferencesOnlsPresenter) fragment.getPresenter();
        fragment.listener.onPreferencesChosen(presenter.getSelectedPreferences());
    }
}
