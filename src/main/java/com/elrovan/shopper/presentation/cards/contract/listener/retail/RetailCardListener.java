package com.elrovan.shopper.presentation.cards.contract.listener.retail;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;

/**
 * Listens to the UI events of a {@link Retail} card.
 */
public interface RetailCardListener extends CardListener {

    /**
     * Receives the retail of the card that raised the click.
     */
    void onRetailClick(Retail retail);
}
