/*
 * Forwards a list-row tap to ProfileEditFragment.onProfileItemClick with the row position,
 * ignoring the clicked view and the row id. Instances come from create.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {

    private final ProfileEditFragment profileFragment;

    public static AdapterView.OnItemClickListener create(ProfileEditFragment profileFragment) {
        return new ItemClickListener(profileFragment);
    }

    private ItemClickListener(ProfileEditFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    /**
     * position is the adapter position, which onProfileItemClick compares against ProfileItem
     * indexes.
     */
    @Override public void onItemClick(AdapterView p, View v, int position, long id) {
        profileFragment.onProfileItemClick(position);
    }
}
