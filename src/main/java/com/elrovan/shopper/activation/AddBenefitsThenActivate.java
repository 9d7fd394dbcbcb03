/*
 * Picks the second activation step from the add-benefits reply. A successful SuccessResponse leads
 * to the activate call for the owning request's benefitId, sent with the stored authorization
 * header. Any other reply returns a Throwable that names the add-benefits step.
 */
package com.elrovan.shopper.activation;

import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;
import f.c.e_2;

final class AddBenefitsThenActivate implements e_2 {
    private final ActivateShopperRequest request;
    private final LoginClient client;

    AddBenefitsThenActivate(ActivateShopperRequest request, LoginClient client) {
        this.request = request;
        this.client = client;
    }

    @Override
    public c_2 a(Object value) {
        SuccessResponse response = (SuccessResponse) value;
        ActivateShopperRequest owner = this.request;
        LoginClient loginClient = this.client;
        c_2 result = null;
        if (response.success) {
            // benefitId is read from the owning request when this stage runs, not when the stage
            // was built.
            long benefitId = owner.benefitId;
            String header = ShopperPreferences.getAuthorizationHeader(loginClient.context);
            result = ApiFactory.createWithContext(LoginApi.class, "https://api.retailapp.example/api/v1/shoppers/", loginClient.context)
                    .activate(header, benefitId)
                    .a(f.a.b.a_2.a())
                    .b(f.g.a_2.b());
        } else {
            // On a failed reply the activate call is never made, so a benefit is never activated
            // unless adding it succeeded.
            result = c_2.b(new Throwable("ActivateShopperWithDiscounts.initRequest() addBenefits() - success = false"));
        }

        return result;
    }
}
