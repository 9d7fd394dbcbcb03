/*
 * Stateless mapper that turns a SuccessResponse into its success field. Because it keeps no state,
 * getInstance hands out one shared instance.
 */
package com.elrovan.autolearning;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class SuccessExtractor implements e_2 {
    private static final SuccessExtractor instance = new SuccessExtractor();

    private SuccessExtractor(){}

    public static e_2 getInstance() { return instance; }

    @Override public Boolean a(Object arg) {
        return ((SuccessResponse) arg).success;
    }
}
