/*
 * Phone edit view contract exposing its single input field.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.telf;

import android.widget.EditText;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface TelfEditView extends ProfileEditView {

    EditText[] getEditTexts();
}
