/*
 * Passes the mapped RetailTypeList it receives to the secondary shared cache's c.
 */
package com.elrovan.presenters.retailtypes;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.retail.RetailType;

import f.c.b_2;

final class RetailTypeListSubscriber implements b_2 {
    private final RetailTypesPresenter presenter;

    RetailTypeListSubscriber(RetailTypesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Object o) {
        RetailType.RetailTypeList retailTypes = ((RetailType.RetailTypeList) o);
        SharedCaches.getSecondaryCache().c(retailTypes);
    }
}
