package com.elrovan.shopper.presentation.screens.detail.retail.products;

import android.view.View;

/**
 * Sends a toolbar navigation click to the listener of the ProductListFragment it was created for.
 * create is the only way to build one.
 */
final class NavigateUpClickListener implements View.OnClickListener {
    private final ProductListFragment fragment;

    private NavigateUpClickListener(ProductListFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(ProductListFragment fragment) {
        return new NavigateUpClickListener(fragment);
    }

    @Override public final void onClick(View view) {
        // The boolean that onNavigateUp returns is ignored.
        fragment.listener.onNavigateUp();
    }
}
