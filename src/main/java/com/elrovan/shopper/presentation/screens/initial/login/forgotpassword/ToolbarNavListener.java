/*
 * Sends a click on the forgot-password toolbar navigation button to the host's onResetDone. This
 * takes the same exit as closing the success dialog.
 */
package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import android.view.View;

final class ToolbarNavListener implements View.OnClickListener {
    private final ForgotPasswordFragment fragment;

    public static View.OnClickListener create(ForgotPasswordFragment forgotPasswordFragment) {
        return new ToolbarNavListener(forgotPasswordFragment);
    }

    private ToolbarNavListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.host.onResetDone();
    }
}
