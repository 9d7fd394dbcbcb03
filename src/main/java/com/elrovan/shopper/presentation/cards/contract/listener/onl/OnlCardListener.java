package com.elrovan.shopper.presentation.cards.contract.listener.onl;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;

/**
 * Listens to the UI events of an {@link Onl} card.
 */
public interface OnlCardListener extends CardListener {

    /**
     * Receives the Onl of the card that raised the click.
     */
    void onOnlClick(Onl onl);
}
