/*
 * Takes the success value handed to it in the collective add chain and posts it, as a Boolean, to
 * SharedCaches' secondary cache.
 */
package com.elrovan.domain.shoppers.tasks.activities.collective;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class CollectiveResultAction implements b_2 {
    private final AddCollectiveActivityTask owner;

    CollectiveResultAction(AddCollectiveActivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object success) {
        // A non-Boolean value throws ClassCastException at this cast.
        SharedCaches.getSecondaryCache().post((Boolean) success);
    }
}
