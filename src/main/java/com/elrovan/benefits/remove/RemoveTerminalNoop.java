/*
 * Second zero-argument callback in the remove chain; its body is empty and its owner is never
 * read.
 */
package com.elrovan.benefits.remove;

final class RemoveTerminalNoop implements f.c.a_2 {

    private final RemoveBenefitTask owner;

    RemoveTerminalNoop(RemoveBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final void a() {
        // No action.
    }
}
