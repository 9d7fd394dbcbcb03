package com.elrovan.shopper.presentation.retail.list;

import com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener;

/**
 * Communicates events from {@link RetailViewHolder} to its listener.
 */
public interface RetailItemContract extends RetailCardListener {
}
