/*
 * Calls the forgot-password fragment's submit on a click of the send button. This is the same path
 * as the "done" key in SubmitEditorListener.
 */
package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import android.view.View;

final class SendClickListener implements View.OnClickListener {
    private final ForgotPasswordFragment fragment;

    public static View.OnClickListener create(ForgotPasswordFragment forgotPasswordFragment) {
        return new SendClickListener(forgotPasswordFragment);
    }

    private SendClickListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submit();
    }
}
