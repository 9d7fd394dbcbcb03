package com.elrovan.shopper.presentation.cards.contract.factory;

import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;

/**
 * Holds a {@link CardListener} for its subclasses.
 */

public class ListenerHolder {

    /**
     * It is typed only as CardListener, so a user needing a specific listener type must cast it.
     */
    public CardListener listener;


    public ListenerHolder(final CardListener listener) {

        this.listener = listener;
    }
}
