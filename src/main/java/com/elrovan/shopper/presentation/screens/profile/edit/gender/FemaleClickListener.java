/*
 * Selects the female option on the gender screen by toggling the two buttons and recording the
 * choice on the presenter.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender;

import android.view.View;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class FemaleClickListener implements View.OnClickListener {

    private final GenderFragment fragment;

    private FemaleClickListener(GenderFragment fragment) {
      this.fragment = fragment;
    }

    public static View.OnClickListener create(GenderFragment fragment) {
      return new FemaleClickListener(fragment);
    }

    /**
     * Only the presenter's gender is changed here. Nothing is saved until GenderFragment submits
     * through save.
     */
    @Override public final void onClick(View view) {
      fragment.maleButton.setSelected(false);
      fragment.femaleButton.setSelected(true);
      ((ProfileEditPresenter) fragment.getPresenter()).gender = Shopper.Gender.FEMALE;
    }
}
