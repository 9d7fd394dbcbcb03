/*
 * Marker contract for the profile image edit view, adding nothing to ProfileEditView.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.image;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public interface ImageEditable extends ProfileEditView {}
