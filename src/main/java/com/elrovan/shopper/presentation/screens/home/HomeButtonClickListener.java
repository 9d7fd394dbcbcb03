/*
 * View click handler that passes every click to HomeActivity's static access$1000 with the
 * activity given to create. The clicked view is not read.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.view.View;

final class HomeButtonClickListener implements View.OnClickListener {
  private final HomeActivity activity;

  private HomeButtonClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HomeActivity activity) {
    return new HomeButtonClickListener(activity);
  }

  @Override
  public final void onClick(View view) {
    HomeActivity.access$1000(activity);
  }
}
