/*
 * Shared dialog button listener that closes the clicked dialog whatever button was pressed; one
 * stateless instance is created once and returned by getInstance.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.DialogInterface;

final class DismissClickListener implements DialogInterface.OnClickListener {

    private static final DialogInterface.OnClickListener INSTANCE = new DismissClickListener();


    private DismissClickListener() {
    }

    @Override public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

}
