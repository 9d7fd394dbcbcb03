/*
 * Closes the reset flow when the success dialog is dismissed. It does this by calling
 * onResetFlowDone on the presenter's view.
 */
package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import android.content.DialogInterface;

final class ResetDismissListener implements DialogInterface.OnDismissListener {
    private final ForgotPasswordPresenter presenter;

    public static DialogInterface.OnDismissListener create(ForgotPasswordPresenter forgotPasswordPresenter) {
        return new ResetDismissListener(forgotPasswordPresenter);
    }

    private ResetDismissListener(ForgotPasswordPresenter forgotPasswordPresenter) {
        this.presenter = forgotPasswordPresenter;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ((ForgotPasswordNavigator) this.presenter.view).onResetFlowDone();
    }
}
