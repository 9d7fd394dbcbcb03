/*
 * DNI edit view contract that adds access to the screen's EditText inputs.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.dni;

import android.widget.EditText;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface DniInputs extends ProfileEditView {

  EditText[] getInputs();
}
