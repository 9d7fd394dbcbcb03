package com.elrovan.shopper.presentation.retailcard;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.common.adapter.items.listeners.RetailClickListener;

/**
 * Card callbacks beyond the plain retail tap; the index and link buttons report here.
 */
public interface RetailCardListener extends RetailClickListener {

    void onIndexClick(Retail retail);
    void onLinkClick(Retail retail);

}
