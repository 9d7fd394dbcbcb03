/*
 * Stores the mapped list of collective types in the secondary shared cache; CollectiveTypesLoader
 * adds it as the final step, after CollectiveTypeMapper has produced the list.
 */
package com.elrovan.collectives.types;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.customers.collectives.CollectiveType;

import f.c.b_2;

final class CollectiveTypeCallback implements b_2 {

    private final CollectiveTypesLoader owner;

    CollectiveTypeCallback(CollectiveTypesLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object o) {
        CollectiveType.CollectiveTypeLst types = (CollectiveType.CollectiveTypeLst) o;
        SharedCaches.getSecondaryCache().put(types);
    }

}
