package com.elrovan.shopper.presentation.retail.list2;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.cards.contract.listener.retail.RetailCardListener;

/**
 * Interface which extends specific retail list item listener
 *
 */
public interface RetailItemListener extends RetailCardListener {
    /**
     * Called when a retail list item view has been clicked
     *
     * @param retail a {@link com.elrovan.model.entities.customers.retail.Retail} object
     */
    void onRetailMenuClicked(Retail retail);
}
