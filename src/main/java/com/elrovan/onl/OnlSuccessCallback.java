/*
 * Stores the Onl built by OnlMapper in the shared secondary cache.
 */
package com.elrovan.onl;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.onl.Onl;

final class OnlSuccessCallback implements f.c.b_2
{
    private final OnlPresenter presenter;

    OnlSuccessCallback(OnlPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public final void call(Object onlData)
    {
        // A result of any other type throws ClassCastException.
        SharedCaches.getSecondaryCache().put((Onl) onlData);
    }
}
