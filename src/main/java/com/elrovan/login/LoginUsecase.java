package com.elrovan.login;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

/**
 * Logs in with e-mail and password (and the verification token of the e-mail link, if any), stores
 * the tokens through the checker, loads the shopper by token and puts it into the secondary cache.
 */
public final class LoginUsecase extends BaseUseCase {
    private final String email;
    private final String password;
    private final String verificationToken;
    final CredentialChecker checker;

    public LoginUsecase(Context context, String email, String password, CredentialChecker checker) {
        this(context, email, password, null, checker);
    }

    public LoginUsecase(Context context, String email, String password, String verificationToken, CredentialChecker checker) {
        super(context);
        this.email = email;
        this.password = password;
        this.verificationToken = verificationToken;
        this.checker = checker;
    }

    @Override
    protected ApiClient createModel() {
        return new LoginClient(context);
    }

    @Override
    public c_2 buildObservable() {
        LoginApi api = ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/");
        c_2 login = verificationToken == null ? api.login(email, password) : api.login(email, password, verificationToken);
        return login
                .b(new TokenSaveFunc(checker, (LoginClient) model))
                .c(new LoginShopperMapper(context))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new LoginShopperAction());
    }
}
