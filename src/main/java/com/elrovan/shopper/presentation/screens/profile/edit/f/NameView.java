/*
 * Name edit contract, exposing its text fields beyond the shared profile edit view.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.f;

import android.widget.EditText;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface NameView extends ProfileEditView {
    EditText[] getEditTexts();
}
