/*
 * Dialog click handler that finishes the HomeActivity it was created with, whichever button was
 * pressed. Instances come only from create, because the constructor is private.
 */
package com.elrovan.shopper.presentation.screens.home;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
  private final HomeActivity activity;

  private FinishOnClickListener(HomeActivity activity) {
    this.activity = activity;
  }

  public static DialogInterface.OnClickListener create(HomeActivity activity) {
    return new FinishOnClickListener(activity);
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    activity.finish();
  }
}
