/*
 * Contract for a callback that turns a given Benefit into a Boolean verdict.
 */
package com.elrovan.benefits;

import com.elrovan.model.entities.Benefit;

public interface BenefitPredicate {
    Boolean test(Benefit benefit);
}
