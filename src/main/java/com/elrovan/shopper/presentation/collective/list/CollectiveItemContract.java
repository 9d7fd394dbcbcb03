package com.elrovan.shopper.presentation.collective.list;

import com.elrovan.shopper.presentation.cards.contract.listener.collective.CollectiveCardListener;

/**
 * Communicates events from {@link CollectiveViewHolder} to its listener.
 */
public interface CollectiveItemContract extends CollectiveCardListener {
}
