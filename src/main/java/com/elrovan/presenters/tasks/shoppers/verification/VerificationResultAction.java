/*
 * Casts the success flag of the verification token request to Boolean and stores it in the
 * secondary shared cache as the final step of VerificationTokenTask.
 */
package com.elrovan.presenters.tasks.shoppers.verification;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class VerificationResultAction implements b_2 {
    private final VerificationTokenTask owner;

    VerificationResultAction(VerificationTokenTask owner) {
        this.owner = owner;
    }

    @Override
    public final void call(Object object) {
        Boolean value = (Boolean) object;
        SharedCaches.getSecondaryCache().put(value);
    }
}
