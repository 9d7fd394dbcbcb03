/*
 * Click listener for the loyalty screen's discounts button. Each click is forwarded to the host
 * activity's onDiscountsRequested through the fragment's listener field, read at click time.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.loyalty;

import android.view.View;

final class DiscountsClickListener
        implements View.OnClickListener {
    private final LoyaltyFragment fragment;

    private DiscountsClickListener(LoyaltyFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(LoyaltyFragment fragment) {
        return new DiscountsClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        fragment.listener.onDiscountsRequested();
    }
}
