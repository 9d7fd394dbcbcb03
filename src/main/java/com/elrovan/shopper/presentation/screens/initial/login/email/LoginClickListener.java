/*
 * Runs the fragment's submit when the login button is clicked. This is the same path the
 * keyboard's "done" action takes in EmailLoginFragment.onEditorAction.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private final EmailLoginFragment fragment;

    public static View.OnClickListener create(EmailLoginFragment emailLoginFragment) {
        return new LoginClickListener(emailLoginFragment);
    }

    private LoginClickListener(EmailLoginFragment emailLoginFragment) {
        this.fragment = emailLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.submit();
    }
}
