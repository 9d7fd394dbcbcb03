/*
 * Dialog dismiss handler that finishes the HomeActivity it was created with whenever the dialog
 * goes away, however it was closed. Instances come only from create, because the constructor is
 * private.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
  private final HomeActivity activity;

  private FinishOnDismissListener(HomeActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnDismissListener create(HomeActivity activity) {
    return new FinishOnDismissListener(activity);
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    activity.finish();
  }
}
