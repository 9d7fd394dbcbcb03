/*
 * Builds a chain that starts with ShopperApi.sendEmailThatForgetPassword for the given address and
 * ends with ForgotPasswordSuccessExtractor and then ForgotPasswordResultAction.
 */
package com.elrovan.password;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

/**
 * Asks for a password-reset e-mail (generateResetToken) and puts the returned success flag into
 * the secondary shared cache.
 */
public final class ForgotPasswordTask extends BaseUseCase {

    /**
     * The address the reset e-mail is requested for. It is passed on as given, with no check here
     * for null or empty.
     */
    private final String email;

    public ForgotPasswordTask(Context context, String email) {
        super(context);
        this.email = email;
    }

    @Override
    protected ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public c_2 buildObservable() {
        // The API is built with ApiFactory.create, without a context, and the call sends no auth
        // token or shopper id, so only the e-mail identifies the account.
        return ApiFactory.create(ShopperApi.class, "https://api.retail.example/api/v1/shoppers/")
                .sendEmailThatForgetPassword(email)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(ForgotPasswordSuccessExtractor.getInstance())
                .b(new ForgotPasswordResultAction());
    }
}
