package com.elrovan.shopper.presentation.retail;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener;

/**
 * Card listener for Retail entities that also receives requests from the card's link button.
 */
public interface RetailLinkListener extends RetailCardListener {

    /**
     * Listener para un Retail que deberá ser linkeado.
     *
     * @param retail {@link Retail} objetivo
     */
    void onLinkClicked(Retail retail);
}
