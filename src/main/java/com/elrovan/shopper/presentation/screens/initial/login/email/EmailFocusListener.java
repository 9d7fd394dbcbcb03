/*
 * When the login email field loses focus, its keyboard action is set back to "next".
 * EmailLoginFragment.connect switches it to "done", and this listener undoes that change once
 * focus moves away.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.view.View;

final class EmailFocusListener implements View.OnFocusChangeListener {
    private final EmailLoginFragment fragment;

    public static View.OnFocusChangeListener create(EmailLoginFragment emailLoginFragment) {
        return new EmailFocusListener(emailLoginFragment);
    }

    private EmailFocusListener(EmailLoginFragment emailLoginFragment) {
        this.fragment = emailLoginFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // 5 is EditorInfo.IME_ACTION_NEXT
        if (!z) {
            this.fragment.emailField.setImeOptions(5);
        }
    }
}
