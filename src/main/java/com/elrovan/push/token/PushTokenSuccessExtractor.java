/*
 * Reduces a SuccessResponse from the device-token call to its success field; the private
 * constructor limits use to the one shared instance.
 */
package com.elrovan.push.token;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class PushTokenSuccessExtractor implements e_2 {
    private PushTokenSuccessExtractor(){}

    private final static PushTokenSuccessExtractor INSTANCE = new PushTokenSuccessExtractor();

    public static e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((SuccessResponse) o).success;
    }
}
