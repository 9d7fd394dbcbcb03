/*
 * Forwards a click on the login screen's toolbar navigation button to the host's onCloseScreen.
 * EmailLoginActivity handles that call by finishing itself.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private final EmailLoginFragment fragment;

    public static View.OnClickListener create(EmailLoginFragment emailLoginFragment) {
        return new CloseClickListener(emailLoginFragment);
    }

    private CloseClickListener(EmailLoginFragment emailLoginFragment) {
        this.fragment = emailLoginFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.host.onCloseScreen();
    }
}
