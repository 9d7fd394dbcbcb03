/*
 * Stateless mapper that reduces a SuccessResponse to its success field. getInstance always returns
 * the one shared INSTANCE.
 */
package com.elrovan.domain.shoppers.tasks.activities.collective;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class CollectiveRemoveMapper implements e_2 {
    private static final CollectiveRemoveMapper INSTANCE = new CollectiveRemoveMapper();

    private CollectiveRemoveMapper() {

    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object response) {
        // A response that is not a SuccessResponse throws ClassCastException at this cast.
        return ((SuccessResponse) response).success;
    }
}
