package com.elrovan.presenters.tasks.shoppers.verification;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

/**
 * A stateless singleton that casts its input to SuccessResponse and returns its success field; the
 * private constructor keeps INSTANCE as the only object.
 */
final class VerificationSuccessExtractor implements e_2 {

    private final static VerificationSuccessExtractor INSTANCE = new VerificationSuccessExtractor();

    private VerificationSuccessExtractor() { }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object object) {
        return ((SuccessResponse) object).success;
    }
}
