/*
 * Keyboard action listener for the repeat-password field that submits the form on the done action.
 */
package com.elrovan.shopper.presentation.screens.initial.new_password;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    private final NewPasswordFragment owner;


    private PasswordEditorActionListener(final NewPasswordFragment owner) {
        this.owner = owner;
    }

    @Override public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.owner.submitPasswords();
        }

        // Returning false, even after submitting, leaves the action unconsumed, so the editor
        // still applies its own default handling for it.
        return Boolean.FALSE;
    }

    public static TextView.OnEditorActionListener create(final NewPasswordFragment owner) {
        return new PasswordEditorActionListener(owner);
    }

}
