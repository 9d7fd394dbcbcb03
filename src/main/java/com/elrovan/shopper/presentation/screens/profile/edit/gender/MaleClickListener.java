/*
 * Selects the male option on the gender screen by toggling the two buttons and recording the
 * choice on the presenter.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender;

import android.view.View;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class MaleClickListener implements View.OnClickListener {

    private final GenderFragment fragment;

    private MaleClickListener(GenderFragment fragment) {
      this.fragment = fragment;
    }

    public static View.OnClickListener create(GenderFragment fragment) {
      return new MaleClickListener(fragment);
    }

    /**
     * Both buttons are set on each tap, so a tap always leaves exactly one of them selected,
     * whatever the earlier state.
     */
    @Override public final void onClick(View view) {
      fragment.maleButton.setSelected(true);
      fragment.femaleButton.setSelected(false);
      ((ProfileEditPresenter) fragment.getPresenter()).gender = Shopper.Gender.MALE;
    }
}
