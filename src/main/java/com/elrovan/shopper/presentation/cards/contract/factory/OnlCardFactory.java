/*
 * Abstract factory for Onl card view holders: a subclass creates an OnlCardBase for a parent
 * ViewGroup, and ListenerHolder keeps the CardListener given at construction in a public field.
 */
package com.elrovan.shopper.presentation.cards.contract.factory;

import android.view.ViewGroup;

import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;
import com.elrovan.shopper.presentation.cards.holder.OnlCardBase;

/**
 * Facilitates creation of {@link OnlCardBase}s and their subclasses.
 */
public abstract class OnlCardFactory extends ListenerHolder {

    public OnlCardFactory(final CardListener listener) {

        super(listener);
    }


    public abstract OnlCardBase createViewHolder(ViewGroup itemView);
}
