/*
 * A stateless singleton that casts its input to SuccessResponse and returns its success field;
 * PasswordLoginTask uses it to turn the reset reply into a flag.
 */
package com.elrovan.presenters.tasks.shoppers.password;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class LoginSuccessExtractor implements e_2 {

    private final static LoginSuccessExtractor INSTANCE = new LoginSuccessExtractor();

    private LoginSuccessExtractor() { }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object object) {
        return ((SuccessResponse) object).success;
    }
}
