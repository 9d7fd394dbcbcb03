/*
 * Adds a completion callback and access to the input views on top of the shared profile edit view.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.view.View;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface GenderBirthdateView extends ProfileEditView {
    void onSaved(Boolean empty);

    View[] getInputViews();
}
