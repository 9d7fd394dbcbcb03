/*
 * Forwards a click on a discount retail row to the holder's listener through onRetailClick,
 * passing the Retail captured at creation. The holder sets a new one on its row view in each bind.
 */
package com.elrovan.shopper.presentation.retail.discount;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

/**
 * On item click listener for retail list item clicks
 *
 */
final class DiscountItemClickListener implements View.OnClickListener {

    private final Retail                 retail;
    private final DiscountRetailItemViewHolder holder;

    private DiscountItemClickListener(DiscountRetailItemViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(DiscountRetailItemViewHolder holder, Retail campaign) {
        return new DiscountItemClickListener(holder, campaign);
    }

    @Override
    public final void onClick(View view) {
        // holder.listener is read at click time, not when this object is created.
        holder.listener.onRetailClick(retail);
    }
}
