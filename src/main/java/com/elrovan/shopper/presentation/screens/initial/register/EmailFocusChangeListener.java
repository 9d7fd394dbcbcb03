/*
 * Sets the email field's keyboard action back to NEXT whenever the field loses focus. This undoes
 * the DONE action that RegisterFragment.connect() sets after an invalid-email dialog.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.view.View;
import android.view.inputmethod.EditorInfo;

final class EmailFocusChangeListener implements View.OnFocusChangeListener {

    private final RegisterFragment fragment;

    private EmailFocusChangeListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    public static View.OnFocusChangeListener create(RegisterFragment fragment) {
        return new EmailFocusChangeListener(fragment);
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus changes nothing; only losing focus restores NEXT.
        if (!hasFocus)
            fragment.emailField.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    }
}
