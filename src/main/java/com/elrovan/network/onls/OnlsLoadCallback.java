package com.elrovan.network.onls;

import com.elrovan.model.entities.customers.onl.Onl;

/**
 * Interface used for callback when load completes.
 */
public interface OnlsLoadCallback {

    /**
     * Called when load list of onls complete
     *
     * @param onlList List of onls
     */
    void onListLoaded(Onl.OnlList onlList);

}
