/*
 * Requests a verification token for the mobile number given at construction through
 * generateVerificationToken on the login API. VerificationSuccessExtractor reduces the reply to
 * its success flag, and VerificationResultAction stores that flag.
 */
package com.elrovan.presenters.tasks.shoppers.verification;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

public class VerificationTokenTask extends BaseUseCase {

    private String mobileNumber;

    public VerificationTokenTask(Context context, String mobileNumber) {
        super(context);
        this.mobileNumber = mobileNumber;
    }

    @Override
    protected final ApiClient createModel() {
        return new LoginClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        String mobileNumber = this.mobileNumber;
        // Only the mobile number is sent; no shopper id or auth token is read.
        return ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/")
                .generateVerificationToken(mobileNumber)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(VerificationSuccessExtractor.getInstance())
                .b(new VerificationResultAction(this));
    }
}
