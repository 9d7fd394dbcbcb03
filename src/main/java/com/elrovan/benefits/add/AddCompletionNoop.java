/*
 * Zero-argument callback in the add chain with an empty body; its owner is never read.
 */
package com.elrovan.benefits.add;

final class AddCompletionNoop implements f.c.a_2 {

    private final AddBenefitTask owner;

    AddCompletionNoop(AddBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        // No action.
    }
}
