/*
 * Calls reset on the login API with the username and password given at construction.
 * LoginSuccessExtractor reduces the reply to its success flag, and LoginSuccessAction stores that
 * flag in the secondary cache.
 */
package com.elrovan.presenters.tasks.shoppers.password;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class PasswordLoginTask extends BaseUseCase {

    private String username;
    private String password;

    public PasswordLoginTask(Context context, String username, String password) {
        super(context);
        this.username = username;
        this.password = password;
    }

    @Override
    protected final ApiClient createModel() {
        return new LoginClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        String username = this.username;
        String password = this.password;
        // Only the two credentials are sent: no shopper id or auth token is read, and the API is
        // built without a context.
        return ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/")
                .reset(username, password)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(LoginSuccessExtractor.getInstance())
                .b(new LoginSuccessAction(this));
    }
}
