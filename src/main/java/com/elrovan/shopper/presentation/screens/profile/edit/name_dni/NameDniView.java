/*
 * Name and DNI screen contract: a link-success callback plus the three text fields in a fixed
 * order.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.name_dni;

import android.widget.EditText;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface NameDniView extends ProfileEditView {
    void showSaved(Boolean saved);

    EditText[] getEditTexts();
}
