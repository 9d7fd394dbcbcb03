/*
 * Forwards a click on the Ps button to the fragment's listener, which OnlDetailActivity answers by
 * opening the social projects screen for the current Onl's id.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.view.View;

/**
 * Encapsulation of OnClick for PS button.
 */
final class PsClickListener implements View.OnClickListener {

  private final OnlDetailFragment fragment;

  private PsClickListener(OnlDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OnlDetailFragment fragment) {
    return new PsClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    fragment.listener.openPsList();
  }
}
