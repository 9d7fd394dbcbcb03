/*
 * Ignores its input and evaluates the owner's predicate against the owner's benefit, passing the
 * resulting Boolean into f.c_2.b.
 */
package com.elrovan.benefits.add;

final class AddChainFunction implements f.c.e_2 {

    private final AddBenefitTask owner;

    AddChainFunction(AddBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(final Object obj) {
        return f.c_2.b(owner.benefitAction.test(owner.benefit))
                .b(f.g.a_2.a());
    }
}
