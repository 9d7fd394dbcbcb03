package com.elrovan.common.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.elrovan.shopper.R;

/**
 * Shown for a notification this app version cannot show: offers the update from the store.
 */
public final class SupportDialogs {

    public static void show(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.update_message)
                .setPositiveButton(R.string.update_message_ok, (dialog, which) -> AppRater.rateApp(activity))
                .setNegativeButton(R.string.update_message_close, null)
                .show();
    }
}
