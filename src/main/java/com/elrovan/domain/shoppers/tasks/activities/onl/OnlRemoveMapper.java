/*
 * Stateless mapper for the onl removal chain that returns a SuccessResponse's success field.
 * getInstance always gives the one INSTANCE.
 */
package com.elrovan.domain.shoppers.tasks.activities.onl;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class OnlRemoveMapper implements e_2 {
    private static final OnlRemoveMapper INSTANCE = new OnlRemoveMapper();

    private OnlRemoveMapper() {

    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object response) {
        // A response of any other type throws ClassCastException at this cast.
        return ((SuccessResponse) response).success;
    }
}
