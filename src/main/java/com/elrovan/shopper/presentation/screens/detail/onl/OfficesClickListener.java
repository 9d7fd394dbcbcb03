/*
 * Forwards a click on the Offices button to the fragment's listener, which OnlDetailActivity
 * answers by showing the OFFICES list screen; create is the only way to build one.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.view.View;

/**
 * Encapsulation of OnClick for Offices button.
 */
final class OfficesClickListener implements View.OnClickListener {

  private final OnlDetailFragment fragment;

  private OfficesClickListener(OnlDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OnlDetailFragment fragment) {
    return new OfficesClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    fragment.listener.openOffices();
  }
}
