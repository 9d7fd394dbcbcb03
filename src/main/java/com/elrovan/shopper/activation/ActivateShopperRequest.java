/*
 * Builds the shopper-activation request. It sends the benefit ID list to the shoppers API, then
 * passes AddBenefitsThenActivate, ActivateAfterBenefits, ShopperLoader and ShopperSaveAction to
 * the chain in that order. Their input types line up with what the stage before them returns:
 * SuccessResponse, SuccessResponse, FindByTokenResponse, then Shopper. The model must be the
 * LoginClient from createModel, because buildObservable casts it.
 */
package com.elrovan.shopper.activation;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

import java.util.List;

public final class ActivateShopperRequest extends BaseUseCase {
    private List<Integer> benefitIds;

    /**
     * Package-private so that AddBenefitsThenActivate can read it when it builds the activate
     * call.
     */
    long benefitId;

    public ActivateShopperRequest(Context context, long benefitId, List<Integer> list) {
        super(context);

        this.benefitId = benefitId;
        this.benefitIds = list;
    }

    @Override
    protected ApiClient createModel() {
        return new LoginClient(context);
    }

    @Override
    public c_2 buildObservable() {
        LoginClient client = (LoginClient) model;
        long id = this.benefitId;
        List<Integer> ids = this.benefitIds;
        // The authorization header comes from preferences through the client's context, the same
        // way the later activate call gets it.
        String header = ShopperPreferences.getAuthorizationHeader(client.context);
        return ApiFactory.createWithContext(LoginApi.class, "https://api.retailapp.example/api/v1/shoppers/", client.context)
                .addBenefitsList(header, id, ids)
                .b(new AddBenefitsThenActivate(this, client))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new ActivateAfterBenefits(client))
                .c(new ShopperLoader(this))
                .b(new ShopperSaveAction(this));
    }
}
