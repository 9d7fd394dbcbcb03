/*
 * Handles the index button of a discount retail row. On click it reports the captured Retail,
 * together with the holder's linkedShopperId, to onRetailLinkClicked.
 */
package com.elrovan.shopper.presentation.retail.discount;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

/**
 * Click listener for retail list item index button
 *
 */
final class DiscountItemIndexClickListener implements View.OnClickListener {

    private final Retail                 retail;
    private final DiscountRetailItemViewHolder holder;

    private DiscountItemIndexClickListener(DiscountRetailItemViewHolder holder, Retail retail) {
        this.holder = holder;
        this.retail = retail;
    }

    public static View.OnClickListener create(DiscountRetailItemViewHolder holder, Retail retail) {
        return new DiscountItemIndexClickListener(holder, retail);
    }

    /**
     * The cast works only when holder.listener is a DiscountRetailItemListener, the type the
     * holder's constructor takes. linkedShopperId is read at click time, so its current value is
     * sent.
     */
    @Override
    public final void onClick(View view) {
        ((DiscountRetailItemListener) holder.listener).onRetailLinkClicked(retail, holder.linkedShopperId);
    }
}
