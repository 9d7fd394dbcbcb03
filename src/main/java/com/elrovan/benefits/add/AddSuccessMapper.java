/*
 * Reads the success flag from a profile-service response; an input of any other type throws
 * ClassCastException at the cast.
 */
package com.elrovan.benefits.add;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

final class AddSuccessMapper implements f.c.e_2 {

    private final AddBenefitTask owner;

    AddSuccessMapper(AddBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(final Object obj) {
        return ((SuccessResponse) obj).success;
    }
}
