package com.elrovan.shopper.presentation.cards.holder;

import android.content.Context;
import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener;

/**
 * {@link RetailCardBase} that can be bound together with a selection state of the {@link Retail}.
 */
public abstract class RetailCardViewHolder extends RetailCardBase {

    public RetailCardViewHolder(
            final View itemView,
            final RetailCardListener listener,
            final int maxCount
    ) {

        // Passes maxCount through unchanged; subclasses supply bind, initView and the
        // selection-aware bindSelected.
        super(itemView, listener, maxCount);
    }


    // ********************************************************************
    // Overridable methods
    // ********************************************************************


    public abstract void bindSelected(Context context, Retail retail, boolean selected);
}
