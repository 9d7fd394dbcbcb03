/*
 * Stateless mapper for the notification chain that returns a SuccessResponse's success field.
 * getInstance always returns the one INSTANCE.
 */
package com.elrovan.domain.shoppers.tasks.notifications.read;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class SuccessMapper implements e_2 {
    private static final SuccessMapper INSTANCE = new SuccessMapper();

    private SuccessMapper() {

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
