/*
 * Routes a tap on the ok button to ImageFragment.onViewClicked, which starts the asynchronous
 * crop.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.image;

import android.view.View;

final class OkClickListener implements View.OnClickListener {

    private final ImageFragment fragment;

    private OkClickListener(ImageFragment fragment) {
      this.fragment = fragment;
    }

    public static View.OnClickListener create(ImageFragment fragment) {
      return new OkClickListener(fragment);
    }

    @Override public final void onClick(View view) {
      fragment.onViewClicked(view);
    }
}
