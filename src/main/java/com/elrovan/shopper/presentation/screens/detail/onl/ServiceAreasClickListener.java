/*
 * Forwards a click on the Service areas button to the fragment's listener, which OnlDetailActivity
 * answers by showing the SERVICE_AREA list screen; create is the only way to build one.
 */
package com.elrovan.shopper.presentation.screens.detail.onl;

import android.view.View;

/**
 * Encapsulation of OnClick for ServiceAreas button.
 */
final class ServiceAreasClickListener implements View.OnClickListener {

  private final OnlDetailFragment fragment;

  private ServiceAreasClickListener(OnlDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(OnlDetailFragment fragment) {
    return new ServiceAreasClickListener(fragment);
  }

  @Override public final void onClick(View view) {
    fragment.listener.openServiceAreas();
  }
}
