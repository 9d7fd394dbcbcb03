package com.elrovan.shopper.presentation.screens.detail.retail.customers;

import android.view.View;

/**
 * Sends a toolbar navigation click to the listener of the CustomerListFragment it was created for.
 * create is the only way to build one.
 */
final class NavigateUpClickListener implements View.OnClickListener {
    private final CustomerListFragment fragment;

    private NavigateUpClickListener(CustomerListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(CustomerListFragment fragment) {
        return new NavigateUpClickListener(fragment);
    }

    @Override public final void onClick(View view) {
        // The boolean that onNavigateUp returns is ignored.
        fragment.listener.onNavigateUp();
    }
}
