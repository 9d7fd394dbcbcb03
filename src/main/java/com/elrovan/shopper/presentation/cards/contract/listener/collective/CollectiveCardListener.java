package com.elrovan.shopper.presentation.cards.contract.listener.collective;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.cards.contract.listener.CardListener;

/**
 * Listens to the UI events of a {@link Collective} card.
 */
public interface CollectiveCardListener extends CardListener{

    /**
     * Receives the collective of the card that raised the click.
     */
    void onCollectiveClick(Collective collective);
}
