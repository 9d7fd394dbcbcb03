/*
 * One shared click listener for the global error dialog's OK button. It ignores the dialog it
 * receives and dismisses whatever BaseViewDelegate.globalErrorDialog currently points to.
 */
package com.elrovan.shopper.presentation.base2;

import android.content.DialogInterface;

final class DismissErrorListener implements DialogInterface.OnClickListener {

    private static final DismissErrorListener instance = new DismissErrorListener();

    private DismissErrorListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseViewDelegate.globalErrorDialog.dismiss();
    }

}
