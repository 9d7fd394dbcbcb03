/*
 * Dismiss listener for the password-changed dialog that moves the screen on by calling
 * navigateAway on the presenter's view, which must be a ResetPasswordView.
 */
package com.elrovan.shopper.presentation.screens.initial.new_password;

import android.content.DialogInterface;

final class ResetDismissListener implements DialogInterface.OnDismissListener {

    private final ResetPasswordPresenter presenter;


    private ResetDismissListener(final ResetPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Any dismissal triggers navigation, and the dialog argument is unused.
     */
    @Override public void onDismiss(final DialogInterface dialog) {
        // Navegamos a la pantalla siguiente
        ((ResetPasswordView) this.presenter.view).navigateAway();
    }

    public static DialogInterface.OnDismissListener create(final ResetPasswordPresenter presenter) {
        return new ResetDismissListener(presenter);
    }

}
