/*
 * When the location dialog is dismissed without pressing a button, this listener gets the
 * activity's presenter and switches the search to the residence location. The Cancel button does
 * the same through SkipLocationClickListener, so both ways of declining end in the same state.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.content.DialogInterface;

/**
 * Listener to take action when dialog
 * is canceled (using Back)
 */
final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final PurchaseIntentRetailsActivity activity;

    private DialogCancelListener(PurchaseIntentRetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnCancelListener create(PurchaseIntentRetailsActivity activity) {
        return new DialogCancelListener(activity);
    }

    @Override public final void onCancel(DialogInterface dialog) {
        PurchaseIntentRetailsPresenter presenter = (PurchaseIntentRetailsPresenter) activity.presenter.get();
        presenter.useResidenceLocation();
    }
}
