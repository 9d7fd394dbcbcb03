/*
 * Abstract factory for collective card view holders: a subclass creates a CollectiveCardBase for a
 * parent ViewGroup, and ListenerHolder keeps the CardListener given at construction in a public
 * field.
 */
package com.elrovan.shopper.presentation.cards.contract.factory;

import android.view.ViewGroup;

import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.cards.holder.CollectiveCardBase;

/**
 * Facilitates creation of {@link CollectiveCardBase}s and their subclasses.
 */
public abstract class CollectiveCardFactory extends ListenerHolder {

    public CollectiveCardFactory(final CardListener listener) {

        super(listener);
    }


    public abstract CollectiveCardBase createViewHolder(ViewGroup itemView);
}
