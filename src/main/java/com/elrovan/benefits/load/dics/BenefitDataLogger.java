/*
 * Casts the combined value from FetchAnotherAndFidelization to Benefit.Data and posts it to the
 * secondary cache from SharedCaches; the owner field is never read.
 */
package com.elrovan.benefits.load.dics;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.Benefit;

final class BenefitDataLogger implements f.c.b_2 {

    private final FetchAnotherAndFidelization owner;

    BenefitDataLogger(FetchAnotherAndFidelization owner) {
        this.owner = owner;
    }

    @Override
    public final void call(final Object obj) {
        SharedCaches.getSecondaryCache().post((Benefit.Data)obj);
    }
}
