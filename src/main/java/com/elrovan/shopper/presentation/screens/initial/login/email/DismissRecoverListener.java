package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.DialogInterface;

final class DismissRecoverListener implements DialogInterface.OnDismissListener {

    private final EmailLoginPresenter presenter;


    private DismissRecoverListener(final EmailLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onDismiss(final DialogInterface dialog) {
        // Reports the recover dialog closing to the presenter's loginView; the dialog argument
        // is not used and any dismissal counts.
        presenter.loginView.onConnectionLost();
    }

    public static DialogInterface.OnDismissListener create(final EmailLoginPresenter presenter) {
        return new DismissRecoverListener(presenter);
    }

}
