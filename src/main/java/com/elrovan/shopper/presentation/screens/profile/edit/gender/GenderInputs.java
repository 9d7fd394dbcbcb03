/*
 * Gender edit view contract that exposes the screen's ImageButton inputs instead of text fields.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender;

import android.widget.ImageButton;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface GenderInputs extends ProfileEditView {

  ImageButton[] getInputs();
}
