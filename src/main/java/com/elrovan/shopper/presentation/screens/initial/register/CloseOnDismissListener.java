/*
 * Dialog dismiss listener that, when the dialog closes, casts the register presenter's view to
 * ApiConnectionListener and calls connect(). The constructor is private, so instances come only
 * from the static create factory.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.DialogInterface;

import com.elrovan.shopper.helpers.c.ApiConnectionListener;

final class CloseOnDismissListener implements DialogInterface.OnDismissListener {
    private final RegisterPresenter holder;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((ApiConnectionListener) this.holder.view).connect();
    }

    private CloseOnDismissListener(RegisterPresenter holder) {
        this.holder = holder;
    }

    public static DialogInterface.OnDismissListener create(RegisterPresenter holder) {
        return new CloseOnDismissListener(holder);
    }
}
