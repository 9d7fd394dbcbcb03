/*
 * Click listener for a whole retail card. It reports the Retail captured at bind time to the
 * holder's listener through onRetailClick.
 */
package com.elrovan.shopper.presentation.retailcard;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

final class CardClickListener implements View.OnClickListener {

    private final RetailCardViewHolder holder;
    private final Retail retail;

    private CardClickListener(RetailCardViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    /**
     * A new instance is made on each bind, so a rebound holder reports its newest Retail rather
     * than an earlier one.
     */
    public static View.OnClickListener create(RetailCardViewHolder holder, Retail retail) {
        return new CardClickListener(holder, retail);
    }

    @Override
    public final void onClick(View v) {
        holder.listener.onRetailClick(retail);
    }

}
