/*
 * View contract that the image-source dialog calls to start a camera or gallery pick.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface ProfileEditActions extends BaseView {
    void pickFromGallery();
    void pickFromCamera();
}
