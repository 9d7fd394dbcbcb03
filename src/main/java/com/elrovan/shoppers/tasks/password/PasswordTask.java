/*
 * Changes the shopper's password through ProfileApi, sending the stored shopper id, the access
 * token and the old and new passwords. SuccessMapper then maps the SuccessResponse to its success
 * flag, and the chain ends in PasswordCallback, which posts that flag.
 */
package com.elrovan.shoppers.tasks.password;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class PasswordTask extends BaseUseCase {

    private String oldPassword;
    private String newPassword;

    public PasswordTask(Context context, String oldPassword, String newPassword) {
        super(context);
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    protected final ApiClient createModel() {
        return new ProfileClient(this.context);
    }

    @Override
    public final c_2 buildObservable() {
        final ProfileClient profileClient = (ProfileClient) this.model;
        // Shopper id and token are both read when buildObservable runs, not when the request
        // executes, so an already built chain keeps the values from build time.
        long shopperId = ShopperPreferences.getShopperId(context);
        String token = ShopperPreferences.getAccessToken(profileClient.context);
        return ApiFactory.create(ProfileApi.class,
                "https://api.retail-app.example/api/v1/shoppers/", profileClient.context)
                .changePassword(token, shopperId, oldPassword, newPassword)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(SuccessMapper.getInstance())
                .b(new PasswordCallback(this));
    }
}
