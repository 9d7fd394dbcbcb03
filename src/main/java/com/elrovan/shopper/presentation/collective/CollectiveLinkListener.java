package com.elrovan.shopper.presentation.collective;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.cards.contract.listener.collective.CollectiveCardListener;

/**
 * Card listener that also handles the link button. The holders in this package cast their listener
 * to this type when the button is pressed.
 */
public interface CollectiveLinkListener extends CollectiveCardListener {

    /**
     * Listener para un Collective que deberá ser linkeado.
     *
     * @param collective {@link Collective} objetivo
     */
    void onLinkClicked(Collective collective);
}
