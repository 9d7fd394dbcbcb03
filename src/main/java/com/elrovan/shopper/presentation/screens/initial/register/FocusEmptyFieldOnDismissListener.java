/*
 * Dialog dismiss handler that calls onConnectionLost() on the view it was given. For
 * RegisterFragment, this focuses the first empty field among location, email, password and repeat
 * password after the empty-fields warning.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.DialogInterface;

import com.elrovan.shopper.helpers.c.ApiConnectionListener;

final class FocusEmptyFieldOnDismissListener implements DialogInterface.OnDismissListener {

    private final ApiConnectionListener view;

    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.view.onConnectionLost();
    }

    private FocusEmptyFieldOnDismissListener(ApiConnectionListener registerFragment) {
        this.view = registerFragment;
    }

    public static DialogInterface.OnDismissListener create(ApiConnectionListener fragment) {
        return new FocusEmptyFieldOnDismissListener(fragment);
    }
}
