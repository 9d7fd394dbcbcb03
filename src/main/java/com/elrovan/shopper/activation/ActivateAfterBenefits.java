package com.elrovan.shopper.activation;

import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;

import f.c_2;
import f.c.e_2;

final class ActivateAfterBenefits implements e_2 {
    private final LoginClient client;

    ActivateAfterBenefits(LoginClient client) {
        this.client = client;
    }

    @Override
    public c_2 a(Object value) {
        SuccessResponse response = (SuccessResponse) value;
        LoginClient loginClient = this.client;
        // Only a successful activate leads on to findByToken. Otherwise a Throwable naming the
        // activate step is returned instead.
        return response.success ? loginClient.findByToken().a(f.a.b.a_2.a()).b(f.g.a_2.b())
                : c_2.b(new Throwable("ActivateShopperWithDiscounts.initRequest() activate() - success = false"));
    }
}
