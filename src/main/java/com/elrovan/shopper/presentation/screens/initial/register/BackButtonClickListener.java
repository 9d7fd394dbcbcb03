/*
 * Toolbar navigation handler for the register form. It reports the flow as finished to the
 * fragment's listener, which in RegisterActivity finishes the activity.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {

    private final RegisterFragment fragment;

    private BackButtonClickListener(RegisterFragment registerFragment) {
        this.fragment = registerFragment;
    }

    public static View.OnClickListener create(RegisterFragment fragment) {
        return new BackButtonClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        // Requires the fragment's host to implement RegisterListener, since listener is assigned
        // only in that case.
        this.fragment.listener.onRegistrationFinished();
    }
}
