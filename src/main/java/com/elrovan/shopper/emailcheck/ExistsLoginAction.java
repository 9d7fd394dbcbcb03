/*
 * Records in the secondary shared cache whether the checked login exists.
 */
package com.elrovan.shopper.emailcheck;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api.responses.shopper.ExistsLoginResponse;

import f.c.b_2;

final class ExistsLoginAction implements b_2 {
    private final ExistsLoginRequest request;

    ExistsLoginAction(ExistsLoginRequest request) {
        this.request = request;
    }

    @Override
    public void call(Object value) {
        ExistsLoginResponse response = (ExistsLoginResponse) value;
        // A null response is stored as false, so the cache gets a value even when the reply is
        // empty.
        SharedCaches.getSecondaryCache().put(response != null ? response.exists : false);
    }
}
