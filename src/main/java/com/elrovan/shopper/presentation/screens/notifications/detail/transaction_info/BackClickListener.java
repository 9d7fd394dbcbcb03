/*
 * Click listener for the transaction screen's toolbar navigation button; each click calls
 * closeAndGoHome on the activity it was created for through the static create factory.
 */
package com.elrovan.shopper.presentation.screens.notifications.detail.transaction_info;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final TransactionInfoActivity activity;

    private BackClickListener(TransactionInfoActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(TransactionInfoActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public final void onClick(View v) {
        this.activity.closeAndGoHome();
    }
}
