/*
 * Names the collective card listener for my-network rows, adding no methods of its own.
 */
package com.elrovan.shopper.presentation.mynetwork.collective;

import com.elrovan.shopper.presentation.cards.contract.listener.collective.CollectiveCardListener;

public interface CollectiveItemContract extends CollectiveCardListener {
}
