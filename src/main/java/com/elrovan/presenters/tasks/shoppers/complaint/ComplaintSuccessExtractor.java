/*
 * A stateless singleton that casts its input to SuccessResponse and returns its success field. The
 * private constructor keeps INSTANCE as the only object.
 */
package com.elrovan.presenters.tasks.shoppers.complaint;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class ComplaintSuccessExtractor implements e_2 {

    private final static ComplaintSuccessExtractor INSTANCE = new ComplaintSuccessExtractor();

    @Override
    public final Object a(Object object) {
        SuccessResponse response = (SuccessResponse) object;
        return response.success;
    }

    private ComplaintSuccessExtractor() { }

    public static e_2 getInstance() {
        return INSTANCE;
    }
}
