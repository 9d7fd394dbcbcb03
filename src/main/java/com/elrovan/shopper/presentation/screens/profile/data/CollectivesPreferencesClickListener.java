/*
 * Click listener for the collectives preferences button. It passes the collective activity
 * preferences of the presenter's current profile to the fragment's ProfileListener, which performs
 * the navigation.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import android.view.View;

final class CollectivesPreferencesClickListener implements View.OnClickListener {
    private final ProfileFragment fragment;

    private CollectivesPreferencesClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileFragment fragment) {
        return new CollectivesPreferencesClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        this.fragment.listener.openCollectivePreferences(((ProfilePresenter) this.fragment.getPresenter()).profile.getCollectiveActivityPreferences());
    }
}
