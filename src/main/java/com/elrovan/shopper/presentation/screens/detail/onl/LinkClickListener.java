/*
 * Calls the fragment's linkCustomer when the link button is clicked; the private constructor
 * leaves create as the only way to build one, and the fragment passes itself in.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.view.View;

/**
 * Encapsulation of OnClick for link button.
 */
final class LinkClickListener implements View.OnClickListener {

  private final OnlDetailFragment fragment;

  private LinkClickListener(OnlDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OnlDetailFragment fragment) {
    return new LinkClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    fragment.linkCustomer();
  }
}
