/*
 * Dialog dismiss handler that calls connect() on the view it was given. For the RegisterFragment
 * that submit() passes, this refocuses the email field and sets its action to DONE after the
 * invalid-email warning.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.DialogInterface;

import com.elrovan.shopper.helpers.c.ApiConnectionListener;

final class FocusEmailOnDismissListener implements DialogInterface.OnDismissListener {

    private final ApiConnectionListener view;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.view.connect();
    }

    private FocusEmailOnDismissListener(ApiConnectionListener registerFragment) {
        this.view = registerFragment;
    }

    public static DialogInterface.OnDismissListener create(ApiConnectionListener fragment) {
        return new FocusEmailOnDismissListener(fragment);
    }
}
