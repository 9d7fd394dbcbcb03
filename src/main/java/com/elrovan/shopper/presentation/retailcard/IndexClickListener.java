/*
 * Click listener for a card's index button. It reports the Retail captured at bind time through
 * onIndexClick.
 */
package com.elrovan.shopper.presentation.retailcard;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

final class IndexClickListener implements View.OnClickListener {

    private final RetailCardViewHolder holder;
    private final Retail retail;

    private IndexClickListener(RetailCardViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(RetailCardViewHolder holder, Retail retail) {
        return new IndexClickListener(holder, retail);
    }

    /**
     * The cast throws ClassCastException unless the holder's listener implements this package's
     * RetailCardListener, not just the general card interface.
     */
    @Override
    public void onClick(View view) {
        ((RetailCardListener) holder.listener).onIndexClick(retail);
    }

}
