package com.elrovan.shopper.presentation.cards.holder;

import android.view.View;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.cards.contract.listener.collective.CollectiveCardListener;

/**
 * {@link CollectiveCardBase} that can be bound together with a selection state of the {@link Collective}.
 */
public abstract class CollectiveCardViewHolder extends CollectiveCardBase {

    public CollectiveCardViewHolder(
            final View itemView,
            final CollectiveCardListener listener
    ) {

        // Adds no state, and initView still runs from the base constructor; subclasses implement
        // bind and bindSelected.
        super(itemView, listener);
    }


    // ********************************************************************
    // Overridable methods
    // ********************************************************************


    public abstract void bindSelected(Collective collective, boolean selected);
}
