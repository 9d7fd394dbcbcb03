/*
 * Click listener for the ONL preferences button. It passes the ONL activity preferences of the
 * presenter's current profile to the fragment's ProfileListener through openOnlPreferences.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import android.view.View;

final class OnlsPreferencesClickListener implements View.OnClickListener {
    private final ProfileFragment fragment;

    private OnlsPreferencesClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProfileFragment fragment) {
        return new OnlsPreferencesClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        this.fragment.listener.openOnlPreferences(((ProfilePresenter) this.fragment.getPresenter()).profile.getOnlActivityPreferences());
    }
}
