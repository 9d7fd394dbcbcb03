/*
 * Last step of RemoveCollectiveActivityTask's chain: it sets the owner's activity to disabled
 * (false) in the owner's ActivityStore.
 */
package com.elrovan.domain.shoppers.tasks.activities.collective;

import f.c.e_2;

final class CollectiveRemoveCall implements e_2 {
    private final RemoveCollectiveActivityTask owner;

    CollectiveRemoveCall(RemoveCollectiveActivityTask owner) {
        this.owner = owner;
    }

    // Mirrors the server change in the local activity store
    @Override
    public final Object a(Object success) {
        // The (int) cast keeps only the low 32 bits of collectiveId, so an id such as 42 reaches
        // the store as 42.
        return f.c_2.b(owner.activityStore.setActivityEnabled((int) owner.collectiveId, false)).b(f.g.a_2.a());
    }
}
