package com.elrovan.shopper.presentation.cards.holder;

import android.view.View;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.cards.contract.listener.onl.OnlCardListener;

/**
 * {@link OnlCardBase} that can be bound together with a selection state of the {@link Onl}.
 */
public abstract class OnlCardViewHolder extends OnlCardBase {

    public OnlCardViewHolder(
            final View itemView,
            final OnlCardListener listener
    ) {

        // Adds no state; selection-aware binding is left to subclasses through bindSelected.
        super(itemView, listener);
    }


    // ********************************************************************
    // Overridable methods
    // ********************************************************************


    public abstract void bindSelected(Onl onl, boolean selected);
}
