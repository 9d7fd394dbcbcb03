package com.elrovan.shopper.presentation.onl.search;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.cards.contract.listener.onl.OnlCardListener;

/**
 * Search-screen callback that adds the link request to the ONL card events.
 */
public interface OnlSearchCallback extends OnlCardListener {
    /**
     * Request the link between the customer and the ONL
     */
    void requestLink(final Onl onl);
}
