/*
 * Posts the Boolean it receives, null included, to the secondary SharedCaches cache without
 * changing it.
 */
package com.elrovan.shoppers.tasks.password;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class PasswordCallback implements b_2 <Boolean> {

    private final PasswordTask task;

    PasswordCallback(PasswordTask task) {
        this.task = task;
    }

    @Override
    public final void call(Boolean success) {
        SharedCaches.getSecondaryCache().post(success);
    }
}
