/*
 * Reports the captured Retail to onRetailMenuClicked. RetailItemViewHolder attaches it to the
 * whole row view, so it fires on row taps rather than on the menu button.
 */
package com.elrovan.shopper.presentation.retail.list2;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

/**
 * Click listener for retail list item view
 *
 */
final class RetailItemMenuClickListener implements View.OnClickListener {

    private final Retail                 retail;
    private final RetailItemViewHolder holder;

    private RetailItemMenuClickListener(RetailItemViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(RetailItemViewHolder holder, Retail retail) {
        return new RetailItemMenuClickListener(holder, retail);
    }

    /**
     * The cast requires holder.listener to be a RetailItemListener, the type the holder's
     * constructor takes.
     */
    @Override
    public final void onClick(View view) {
        ((RetailItemListener) holder.listener).onRetailMenuClicked(retail);
    }
}
