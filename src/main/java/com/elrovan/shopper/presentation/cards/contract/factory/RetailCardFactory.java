/*
 * Abstract factory for retail card view holders: a subclass creates a RetailCardBase for a parent
 * ViewGroup and a maximum category count, with the CardListener kept by ListenerHolder.
 */
package com.elrovan.shopper.presentation.cards.contract.factory;

import android.view.ViewGroup;

import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.cards.holder.RetailCardBase;

/**
 * Facilitates creation of {@link RetailCardBase}s and their subclasses.
 */
public abstract class RetailCardFactory extends ListenerHolder {

    public RetailCardFactory(final CardListener listener) {

        super(listener);
    }

    public abstract RetailCardBase createViewHolder(ViewGroup itemView, int maxCategoryCount);
}
