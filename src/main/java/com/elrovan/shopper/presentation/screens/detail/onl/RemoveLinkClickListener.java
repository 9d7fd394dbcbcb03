/*
 * Calls the fragment's removeLink when the remove-link button is clicked; the private constructor
 * leaves create as the only way to build one, and the fragment passes itself in.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.view.View;

/**
 * Encapsulation of OnClick for removeLink button.
 */
final class RemoveLinkClickListener implements View.OnClickListener {

  private final OnlDetailFragment fragment;

  private RemoveLinkClickListener(OnlDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OnlDetailFragment fragment) {
    return new RemoveLinkClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    fragment.removeLink();
  }
}
