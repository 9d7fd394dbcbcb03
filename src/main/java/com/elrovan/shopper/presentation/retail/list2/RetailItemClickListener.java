/*
 * Reports the captured Retail to the holder listener's onRetailClick. RetailItemViewHolder
 * attaches it to the row's menu button, while clicks on the row itself go to
 * RetailItemMenuClickListener.
 */
package com.elrovan.shopper.presentation.retail.list2;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

/**
 * Click listener for retail list item menu button
 *
 */
final class RetailItemClickListener implements View.OnClickListener {

    private final Retail                 retail;
    private final RetailItemViewHolder holder;

    private RetailItemClickListener(RetailItemViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(RetailItemViewHolder holder, Retail retail) {
        return new RetailItemClickListener(holder, retail);
    }

    @Override
    public final void onClick(View view) {
        // The listener is read from the holder at click time.
        holder.listener.onRetailClick(retail);
    }
}
