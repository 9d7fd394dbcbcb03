/*
 * Opens SelectLocationActivity when the city button is clicked, using request code 2.
 * onActivityResult then handles the answer the same way it handles a city chosen from the filter
 * menu, including the return to device location when no city comes back.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.content.Intent;
import android.view.View;

import com.elrovan.shopper.presentation.screens.shared.location.SelectLocationActivity;

/**
 * Manages the clicks on the location selector
 * and shows the activity to search for a location
 */
final class SelectLocationClickListener implements View.OnClickListener {
    private final PurchaseIntentRetailsActivity activity;

    private SelectLocationClickListener(PurchaseIntentRetailsActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(PurchaseIntentRetailsActivity activity) {
        return new SelectLocationClickListener(activity);
    }

    @Override public final void onClick(View v) {
        final Intent cityIntent = new Intent(activity, SelectLocationActivity.class);
        activity.startActivityForResult(cityIntent, 2);
    }
}
