/*
 * Casts the mapped collective Benefit.Data and posts it to the secondary cache from SharedCaches,
 * the same target that BenefitDataLogger posts to.
 */
package com.elrovan.benefits.load.dics;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Benefit;

final class ColectiveResultLogger implements f.c.b_2 {

    private final FetchColectiveBenefits owner;

    ColectiveResultLogger(FetchColectiveBenefits owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object obj) {
        SharedCaches.getSecondaryCache().post((Benefit.Data)obj);
    }
}
