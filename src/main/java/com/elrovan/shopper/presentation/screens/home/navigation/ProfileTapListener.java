/*
 * Click handler that calls openProfileEdit on the ProfileListener it was created with. HomeToolbar
 * attaches one to the profile avatar whenever a listener is bound.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.view.View;

import com.elrovan.shopper.presentation.screens.profile.data.ProfileFragment;

final class ProfileTapListener implements View.OnClickListener {

    private final ProfileFragment.ProfileListener profileAction;

    private ProfileTapListener(ProfileFragment.ProfileListener profileAction) {
        this.profileAction = profileAction;
    }

    static View.OnClickListener create(ProfileFragment.ProfileListener profileAction) {
        return new ProfileTapListener(profileAction);
    }

    @Override
    public void onClick(View view) {
        profileAction.openProfileEdit();
    }

}
