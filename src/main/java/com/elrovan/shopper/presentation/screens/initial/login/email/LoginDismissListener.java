/*
 * Dismiss listener that forwards any closing of its dialog to the presenter's view as
 * onDialogDismissed.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.DialogInterface;

final class LoginDismissListener implements DialogInterface.OnDismissListener {

    private final EmailLoginPresenter presenter;


    private LoginDismissListener(final EmailLoginPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The cast requires the presenter's view to implement EmailLoginView; any other view type
     * throws ClassCastException here.
     */
    @Override public void onDismiss(final DialogInterface dialog) {
        ((EmailLoginView) presenter.view).onDialogDismissed();
    }

    public static DialogInterface.OnDismissListener create(final EmailLoginPresenter presenter) {
        return new LoginDismissListener(presenter);
    }

}
