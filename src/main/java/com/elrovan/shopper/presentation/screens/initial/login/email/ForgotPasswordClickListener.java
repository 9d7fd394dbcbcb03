/*
 * Sends a click on the login form's forgot-password button to the host's onLoginSucceeded.
 * EmailLoginActivity answers that call by swapping in the forgot-password fragment.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.view.View;

final class ForgotPasswordClickListener implements View.OnClickListener {
    private final EmailLoginFragment fragment;

    public static View.OnClickListener create(EmailLoginFragment emailLoginFragment) {
        return new ForgotPasswordClickListener(emailLoginFragment);
    }

    private ForgotPasswordClickListener(EmailLoginFragment emailLoginFragment) {
        this.fragment = emailLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.host.onLoginSucceeded();
    }
}
