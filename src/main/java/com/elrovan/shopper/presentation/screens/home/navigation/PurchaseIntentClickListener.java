/*
 * Click handler for the home search field. It reads HomeToolbar.listener at click time and calls
 * onPurchaseIntentRequested, which opens product selection.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.view.View;

final class PurchaseIntentClickListener implements View.OnClickListener {

    private final HomeToolbar homeToolbar;

    private PurchaseIntentClickListener(HomeToolbar homeActivity) {
        this.homeToolbar = homeActivity;
    }

    static View.OnClickListener create(HomeToolbar homeActivity) {
        return new PurchaseIntentClickListener(homeActivity);
    }

    @Override
    public void onClick(View view) {
        homeToolbar.listener.onPurchaseIntentRequested();
    }

}
