package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Calls the forgot-password fragment's submit when the keyboard's "done" action is pressed.
 */
final class SubmitEditorListener implements TextView.OnEditorActionListener {
    private final ForgotPasswordFragment fragment;

    public static TextView.OnEditorActionListener create(ForgotPasswordFragment forgotPasswordFragment) {
        return new SubmitEditorListener(forgotPasswordFragment);
    }

    private SubmitEditorListener(ForgotPasswordFragment forgotPasswordFragment) {
        this.fragment = forgotPasswordFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            this.fragment.submit();
        }
        // Returns false in every case, even after submitting, so the action is never reported as
        // handled. EmailLoginFragment.onEditorAction returns true for the same action.
        return false;
    }
}
