/*
 * Stateless singleton that reduces a SuccessResponse to its success field; getInstance returns the
 * single INSTANCE, and the private constructor stops other instances from being made.
 */
package com.elrovan.profile.update;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

final class SuccessMapper implements e_2 {

    private SuccessMapper()
    {
    }

    public static e_2 getInstance()
    {
        return INSTANCE;
    }

    @Override
    public final Object a(Object obj)
    {
        SuccessResponse successresponse = (SuccessResponse)obj;
        return successresponse.success;
    }

    private static final SuccessMapper INSTANCE = new SuccessMapper();

}
