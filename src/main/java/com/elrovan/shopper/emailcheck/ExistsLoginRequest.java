/*
 * Asks the shoppers API whether a login with the given email exists, then passes the reply to
 * ExistsLoginAction, which caches the result. Here the API is created without a context and no
 * authorization header is passed.
 */
package com.elrovan.shopper.emailcheck;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.register.ShopperApi;
import com.elrovan.model.client.api.register.ShoppersClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class ExistsLoginRequest extends BaseUseCase {
    /**
     * Set once at construction, so every buildObservable call checks the same address.
     */
    private String email;

    public ExistsLoginRequest(Context context, String email) {
        super(context);
        this.email = email;
    }

    @Override
    protected final ApiClient createModel() {
        return new ShoppersClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        String emailCopy = email;
        // The message is built but not written anywhere.
        new StringBuilder("ShoppersClient.verifyIfEmailExists(").append(emailCopy).append(") executing...");
        return ApiFactory.create(ShopperApi.class, "https://api.retailapp.example/api/v1/shoppers/").existsLogin(emailCopy)
                .b(f.g.a_2.b())
                .a(f.a.b.a_2.a())
                .b(new ExistsLoginAction(this));
    }
}
