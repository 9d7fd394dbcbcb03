/*
 * Handles the toolbar navigation button of the gender and birthdate screen by calling onNavigateUp
 * on the fragment's callbacks.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {

    private final GenderBirthdateFragment fragment;

    private NavigationClickListener(GenderBirthdateFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GenderBirthdateFragment fragment) {
        return new NavigationClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        // The boolean that onNavigateUp returns is ignored here.
        fragment.callbacks.onNavigateUp();
    }

}
