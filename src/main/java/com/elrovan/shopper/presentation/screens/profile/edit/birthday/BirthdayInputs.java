/*
 * Birthday edit view contract that adds access to the screen's EditText inputs.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.birthday;

import android.widget.EditText;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface BirthdayInputs extends ProfileEditView {

  EditText[] getInputs();
}
