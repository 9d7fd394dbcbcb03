/*
 * Click listener that closes the retails activity by calling finish on it; the constructor is
 * private, so instances are obtained through the static create factory.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    private final PurchaseIntentRetailsActivity activity;

    private CloseClickListener(PurchaseIntentRetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PurchaseIntentRetailsActivity activity) {
        return new CloseClickListener(activity);
    }

    @Override public final void onClick(View v) {
        activity.finish();
    }
}
