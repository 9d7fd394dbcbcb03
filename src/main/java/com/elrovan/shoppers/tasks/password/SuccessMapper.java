/*
 * Stateless singleton that maps a SuccessResponse to its success field. A null response throws
 * NullPointerException, and getInstance returns the shared instance as a raw type.
 */
package com.elrovan.shoppers.tasks.password;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class SuccessMapper implements e_2<SuccessResponse, Boolean> {

    private static final SuccessMapper instance = new SuccessMapper();

    private SuccessMapper(){}

    public static e_2 getInstance() {
        return instance;
    }

    @Override
    public final Boolean a(SuccessResponse successResponse) {
        return successResponse.success;
    }
};
