package com.elrovan.notifications.action.link;

import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c.e_2;

/**
 * Stateless mapper from a SuccessResponse to its success flag, shared by the link and unlink use
 * cases.
 */
public final class LinkSuccessExtractor implements e_2 {

    private static final LinkSuccessExtractor INSTANCE = new LinkSuccessExtractor();

    private LinkSuccessExtractor() { }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object a(Object response) {
        return ((SuccessResponse) response).success;
    }
}
