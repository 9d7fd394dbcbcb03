/*
 * Takes the success value handed to it in the collective removal chain and posts it, as a Boolean,
 * to SharedCaches' secondary cache.
 */
package com.elrovan.domain.shoppers.tasks.activities.collective;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class CollectiveRemoveResultAction implements b_2 {
    private final RemoveCollectiveActivityTask owner;

    CollectiveRemoveResultAction(RemoveCollectiveActivityTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object success) {
        // A non-Boolean value throws ClassCastException at this cast.
        SharedCaches.getSecondaryCache().post((Boolean) success);
    }
}
