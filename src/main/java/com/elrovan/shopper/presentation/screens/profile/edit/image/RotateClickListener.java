/*
 * Rotates the image in the crop view when the rotate button is tapped.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.image;

import android.view.View;

import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

final class RotateClickListener implements View.OnClickListener {

    private final ImageFragment fragment;
    private final ProfileEditPresenter editor;

    private RotateClickListener(ImageFragment fragment, ProfileEditPresenter editor) {
      this.fragment = fragment;
      this.editor = editor;
    }

    public static View.OnClickListener create(ImageFragment fragment, ProfileEditPresenter editor) {
      return new RotateClickListener(fragment, editor);
    }

    /**
     * Rotation is done by the static ProfileEditPresenter.rotateImage on the fragment's crop view,
     * which is why cropView is package-private in ImageFragment.
     */
    @Override public final void onClick(View view) {
      ProfileEditPresenter.rotateImage(fragment.cropView);
    }
}
