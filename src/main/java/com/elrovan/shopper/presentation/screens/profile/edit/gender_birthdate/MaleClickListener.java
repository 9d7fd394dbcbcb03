/*
 * Marks the male button selected and the female one not, and records MALE as the presenter's
 * gender, which the gender and birthdate screen reads on submit.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.view.View;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class MaleClickListener implements View.OnClickListener {

    private final GenderBirthdateFragment fragment;

    private MaleClickListener(GenderBirthdateFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GenderBirthdateFragment fragment) {
        return new MaleClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        fragment.maleButton.setSelected(true);
        // Both buttons are set on each click, so only one of the pair appears selected.
        fragment.femaleButton.setSelected(false);
        ((ProfileEditPresenter) fragment.getPresenter()).gender = Shopper.Gender.MALE;
    }
}
