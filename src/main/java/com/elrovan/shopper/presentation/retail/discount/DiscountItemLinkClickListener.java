/*
 * Handles the link button of a discount retail row. On click it reports the captured Retail to
 * onRetailActionClicked of the holder's listener.
 */
package com.elrovan.shopper.presentation.retail.discount;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

/**
 * Click listener for retail list item link button
 *
 */
final class DiscountItemLinkClickListener implements View.OnClickListener {

    private final Retail retail;
    private final DiscountRetailItemViewHolder holder;

    private DiscountItemLinkClickListener(DiscountRetailItemViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(DiscountRetailItemViewHolder holder, Retail campaign) {
        return new DiscountItemLinkClickListener(holder, campaign);
    }

    /**
     * The cast throws ClassCastException if holder.listener is not a DiscountRetailItemListener;
     * the holder's constructor accepts only that type.
     */
    @Override
    public final void onClick(View view) {
        ((DiscountRetailItemListener) holder.listener).onRetailActionClicked(retail);
    }
}
