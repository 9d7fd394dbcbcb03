/*
 * Opens the presenter's date picker when the birthday field is tapped, and seeds the picker with
 * the field's current text.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.birthday;

import android.view.View;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class BirthdayClickListener implements View.OnClickListener {

    private final BirthdayFragment fragment;

    private BirthdayClickListener(BirthdayFragment fragment) {
      this.fragment = fragment;
    }

    public static View.OnClickListener create(BirthdayFragment fragment) {
      return new BirthdayClickListener(fragment);
    }

    /**
     * An empty or null field text is passed as an empty string rather than null, so the picker
     * always gets a non-null initial date.
     */
    @Override public final void onClick(View view) {
      String initialDate = (fragment.birthdayField.getText() != null && fragment.birthdayField.getText().length() > 0) ? fragment.birthdayField.getText().toString() : "";
      ((ProfileEditPresenter) fragment.getPresenter()).showDatePicker(fragment.h().d(), initialDate);
    }
}
