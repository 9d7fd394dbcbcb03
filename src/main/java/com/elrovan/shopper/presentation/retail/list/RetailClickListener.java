/*
 * Forwards a click on a retail card to the holder's listener as onRetailClick, with the retail
 * captured at creation. create is the only way to build one.
 */
package com.elrovan.shopper.presentation.retail.list;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

final class RetailClickListener implements View.OnClickListener {
    private final RetailViewHolder holder;
    private final Retail retail;

    private RetailClickListener(RetailViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(RetailViewHolder holder, Retail retail) {
        return new RetailClickListener(holder, retail);
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up on the holder at click time.
        holder.listener.onRetailClick(retail);
    }
}
