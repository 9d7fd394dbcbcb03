/*
 * Dialog dismiss handler that calls onConnected() on the view it was given. For RegisterFragment,
 * this moves focus to the password field after the passwords-not-equal warning.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.DialogInterface;

import com.elrovan.shopper.helpers.c.ApiConnectionListener;

final class FocusPasswordOnDismissListener implements DialogInterface.OnDismissListener {

    private final ApiConnectionListener view;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.view.onConnected();
    }

    private FocusPasswordOnDismissListener(ApiConnectionListener registerFragment) {
        this.view = registerFragment;
    }

    public static DialogInterface.OnDismissListener create(ApiConnectionListener fragment) {
        return new FocusPasswordOnDismissListener(fragment);
    }
}
