package com.elrovan.shopper.presentation.collective.search;

import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.cards.contract.listener.collective.CollectiveCardListener;

/**
 * Search-screen callback that adds the link request to the collective card events.
 */
public interface CollectiveSearchCallback extends CollectiveCardListener {
    /**
     * Request the link between the customer and the collective
     */
    void requestLink(final Collective collective);
}
