/*
 * Keeps one shared instance, which ForgotPasswordTask uses to pass on the response's success flag.
 */
package com.elrovan.password;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

/**
 * Stateless mapper from a SuccessResponse to its success field.
 */
final class ForgotPasswordSuccessExtractor implements e_2 {

    /**
     * Created once when the class loads, and the private constructor keeps it the only instance.
     */
    private final static ForgotPasswordSuccessExtractor INSTANCE = new ForgotPasswordSuccessExtractor();

    private ForgotPasswordSuccessExtractor() { }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object object) {
        return ((SuccessResponse) object).success;
    }
}
