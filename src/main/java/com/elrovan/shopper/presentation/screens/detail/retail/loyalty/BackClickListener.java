/*
 * Click listener for the loyalty fragment's toolbar navigation. Each click is forwarded to the
 * host activity's onBackRequested through the fragment's listener field, which is read at click
 * time.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.loyalty;

import android.view.View;

final class BackClickListener
        implements View.OnClickListener {
    private final LoyaltyFragment fragment;

    private BackClickListener(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoyaltyFragment fragment) {
        return new BackClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        fragment.listener.onBackRequested();
    }
}
