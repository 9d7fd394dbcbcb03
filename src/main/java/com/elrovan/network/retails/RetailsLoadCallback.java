package com.elrovan.network.retails;

import com.elrovan.model.entities.customers.retail.Retail;

/**
 * Interface used for callback when load completes.
 */
public interface RetailsLoadCallback {

    /**
     * Called when load list of retails complete
     *
     * @param retailList List of retails
     */
    void onRetailsLoaded(Retail.RetailList retailList);

}
