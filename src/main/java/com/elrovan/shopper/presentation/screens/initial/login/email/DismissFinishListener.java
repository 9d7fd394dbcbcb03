/*
 * Dismiss listener that tells the presenter's loginView to connect whenever the dialog it is
 * attached to closes, for any reason; the presenter is held only to reach that view.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.DialogInterface;

final class DismissFinishListener implements DialogInterface.OnDismissListener {

    private final EmailLoginPresenter presenter;


    private DismissFinishListener(final EmailLoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override public void onDismiss(final DialogInterface dialog) {
        presenter.loginView.connect();
    }

    public static DialogInterface.OnDismissListener create(final EmailLoginPresenter presenter) {
        return new DismissFinishListener(presenter);
    }

}
