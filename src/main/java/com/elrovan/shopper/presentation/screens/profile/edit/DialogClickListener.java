/*
 * Handles taps in the image-source chooser: choice 0 asks the presenter's view to pick from the
 * camera, choice 1 from the gallery, and every tap then dismisses the dialog.
 */
package com.elrovan.shopper.presentation.screens.profile.edit;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {

    private final ProfileEditHolder presenter;

    public static DialogInterface.OnClickListener create(ProfileEditHolder presenter) {
        return new DialogClickListener(presenter);
    }

    private DialogClickListener(ProfileEditHolder presenter) {
        this.presenter = presenter;
    }

    // 0: camera, 1: gallery
    @Override public final void onClick(DialogInterface d, int which) {
        // Any other index only dismisses. presenter.view must implement ProfileEditActions, or the
        // cast throws.
        if (which == 0) {
            ((ProfileEditActions) presenter.view).pickFromCamera();
        } else if (which == 1) {
            ((ProfileEditActions) presenter.view).pickFromGallery();
        }
        d.dismiss();
    }
}
