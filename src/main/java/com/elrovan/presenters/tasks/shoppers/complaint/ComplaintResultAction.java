/*
 * Casts the success flag from the complaint chain to Boolean and stores it in the secondary shared
 * cache as the final step of SendComplaintTask.
 */
package com.elrovan.presenters.tasks.shoppers.complaint;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class ComplaintResultAction implements b_2 {
    private final SendComplaintTask owner;

    ComplaintResultAction(SendComplaintTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        Boolean result = (Boolean) object;
        SharedCaches.getSecondaryCache().put(result);
    }
}
