/*
 * Handler for the positive button of the activity's location dialog. It passes the activity and
 * two permission names, fine and coarse location, to a_2.a.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.content.DialogInterface;

/**
 * Manages the positive click in the dialog
 * and asks for the location permissions
 */
final class LocationPermissionClickListener implements DialogInterface.OnClickListener {
    private final PurchaseIntentRetailsActivity activity;

    private LocationPermissionClickListener(PurchaseIntentRetailsActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(PurchaseIntentRetailsActivity activity) {
        return new LocationPermissionClickListener(activity);
    }

    /**
     * The dialog and which arguments are ignored, so any button this listener is attached to
     * triggers the same call; the activity attaches it only to OK.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        // Both permissions go in one array; the activity's request-code-4 handler looks only at
        // the first grant result.
        android.support.v4.app.a_2.a(activity,
                new String[] {
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                });
    }
}
