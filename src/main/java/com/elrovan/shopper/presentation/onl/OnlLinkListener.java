package com.elrovan.shopper.presentation.onl;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.cards.contract.listener.onl.OnlCardListener;

/**
 * Card listener for Onl entities that also receives requests from the card's link button.
 */
public interface OnlLinkListener extends OnlCardListener {

    /**
     * Listener para un Onl que deberá ser linkeado.
     *
     * @param onl {@link Onl} objetivo
     */
    void onLinkClicked(Onl onl);
}
