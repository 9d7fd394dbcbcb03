/*
 * Marks the female button selected and the male one not, and records FEMALE as the presenter's
 * gender, which the gender and birthdate screen reads on submit.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.view.View;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class FemaleClickListener implements View.OnClickListener {

    private final GenderBirthdateFragment fragment;

    private FemaleClickListener(GenderBirthdateFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GenderBirthdateFragment fragment) {
        return new FemaleClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.maleButton.setSelected(false);
        // Both buttons are set on each click, so only one of the pair appears selected.
        fragment.femaleButton.setSelected(true);
        ((ProfileEditPresenter) fragment.getPresenter()).gender = Shopper.Gender.FEMALE;
    }
}
