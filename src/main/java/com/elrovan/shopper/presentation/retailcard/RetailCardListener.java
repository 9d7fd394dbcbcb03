/*
 * Adds callbacks for a card's index button and link button to the general card listener;
 * IndexClickListener and LinkClickListener call them.
 */
package com.elrovan.shopper.presentation.retailcard;

import com.elrovan.model.entities.customers.retail.Retail;

public interface RetailCardListener extends com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener {

    void onIndexClick(Retail retail);
    void onLinkClick(Retail retail);

}
