/*
 * Dialog button action that asks for a new verification token. It shows the presenter's loading
 * state and then runs VerificationTokenTask with the presenter's context.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.DialogInterface;

import com.elrovan.presenters.tasks.shoppers.verification.VerificationTokenTask;

final class ResendTokenClickListener implements DialogInterface.OnClickListener {
    private final EmailLoginPresenter presenter;
    /**
     * The email stored when the error dialog was built. A null value from getEmail is passed on
     * unchanged.
     */
    private final String email;

    public static DialogInterface.OnClickListener create(EmailLoginPresenter emailLoginPresenter, String str) {
        return new ResendTokenClickListener(emailLoginPresenter, str);
    }

    private ResendTokenClickListener(EmailLoginPresenter emailLoginPresenter, String str) {
        this.presenter = emailLoginPresenter;
        this.email = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EmailLoginPresenter emailLoginPresenter = this.presenter;
        String str = this.email;
        emailLoginPresenter.showLoading();
        new VerificationTokenTask(emailLoginPresenter.context, str).execute();
    }
}
