package com.elrovan.domain.shoppers.tasks.activities.onl;

import f.c.e_2;

final class OnlAddCall implements e_2 {
    private final AddOnlActivityTask owner;

    OnlAddCall(AddOnlActivityTask owner) {
        this.owner = owner;
    }

    // Mirrors the server change in the local activity store
    @Override
    public final Object a(Object success) {
        // The server flag is ignored and true is always written. onlId is already an int, so
        // nothing is narrowed.
        return f.c_2.b(owner.activityStore.setActivityEnabled(owner.onlId, true)).b(f.g.a_2.a());
    }
}
