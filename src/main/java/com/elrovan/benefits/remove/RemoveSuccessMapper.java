/*
 * Reads the success flag from a profile-service response; an input of any other type throws
 * ClassCastException at the cast.
 */
package com.elrovan.benefits.remove;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

final class RemoveSuccessMapper implements f.c.e_2 {

    private final RemoveBenefitTask owner;

    RemoveSuccessMapper(RemoveBenefitTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(final Object obj) {
        return ((SuccessResponse) obj).success;
    }
}
