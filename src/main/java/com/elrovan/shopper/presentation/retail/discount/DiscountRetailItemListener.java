package com.elrovan.shopper.presentation.retail.discount;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener;

/**
 * Simple interface which extends specific discount retail list item listener
 *
 */
public interface DiscountRetailItemListener extends RetailCardListener {

    /**
     * Called when the index button of a retail item has been clicked
     *
     * @param retail        a {@link com.elrovan.model.entities.customers.retail.Retail} object
     * @param shopperUid the id of shopper
     */
    void onRetailLinkClicked(Retail retail, String shopperUid);

    /**
     * Called when the link button of a retail item has been clicked
     */
    void onRetailActionClicked(Retail retail);
}
