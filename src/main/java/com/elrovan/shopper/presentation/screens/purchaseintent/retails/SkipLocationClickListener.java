/*
 * Handler for the negative button of the location dialog. It ignores its arguments and tells the
 * activity's presenter to use the residence location, the same result as cancelling the dialog
 * with Back through DialogCancelListener.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.content.DialogInterface;

/**
 * Manages the negative click.
 * In such case we want to continue without location
 */
final class SkipLocationClickListener implements DialogInterface.OnClickListener {
    private final PurchaseIntentRetailsActivity activity;

    private SkipLocationClickListener(PurchaseIntentRetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PurchaseIntentRetailsActivity activity) {
        return new SkipLocationClickListener(activity);
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        PurchaseIntentRetailsPresenter presenter = (PurchaseIntentRetailsPresenter) activity.presenter.get();
        presenter.useResidenceLocation();
    }
}
