/*
 * Opens the presenter's date picker when the read-only birthdate field is tapped. It passes the
 * field's current text, or an empty string when the field is blank.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.view.View;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class BirthdateClickListener implements View.OnClickListener {
    private final GenderBirthdateFragment fragment;

    /**
     * The constructor is private; instances come only from create.
     */
    private BirthdateClickListener(GenderBirthdateFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GenderBirthdateFragment fragment) {
        return new BirthdateClickListener(fragment);
    }

    @Override
    public void onClick(View v) {
        String birthdate = "";
        // A null or zero-length text both leave birthdate as "".
        if (fragment.birthdateField.getText() != null && fragment.birthdateField.getText().length() > 0) {
            birthdate = fragment.birthdateField.getText().toString();
        }
        ProfileEditPresenter presenter = (ProfileEditPresenter) fragment.getPresenter();
        presenter.showDatePicker(fragment.h().d(), birthdate);
    }
}
