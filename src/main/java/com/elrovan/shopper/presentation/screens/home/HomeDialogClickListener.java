/*
 * Dialog click handler that, for any button, calls HomeActivity's static access$700 with the
 * activity given to create. The dialog and which arguments are not read.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.content.DialogInterface;

final class HomeDialogClickListener implements DialogInterface.OnClickListener {
  private final HomeActivity activity;

  private HomeDialogClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(HomeActivity activity) {
    return new HomeDialogClickListener(activity);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HomeActivity.access$700(activity);
  }
}
