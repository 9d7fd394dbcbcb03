package com.elrovan.login;

import android.content.Context;

import com.elrovan.model.LoginProviders.LoginProvider;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.login.LoginApi;
import com.elrovan.model.client.api.login.LoginClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

/**
 * Logs in with a Facebook or Google token (loginSocial_v2, with the inviting customer if any),
 * stores the tokens through the checker, loads the shopper by token and puts it into the secondary
 * cache.
 */
public final class SocialLoginUsecase extends BaseUseCase {

    /** The provider codes of LoginProvider, passed as int. */
    public static final class SocialNetwork {
        public static final int FACEBOOK = LoginProvider.FACEBOOK.code;
        public static final int GOOGLE = LoginProvider.GOOGLE.code;
    }

    private final String token;
    private final int socialNetworkId;
    private final long invitationId;
    final CredentialChecker checker;

    public SocialLoginUsecase(Context context, String token, int socialNetworkId, CredentialChecker checker) {
        this(context, token, socialNetworkId, checker, -1);
    }

    public SocialLoginUsecase(Context context, String token, int socialNetworkId, CredentialChecker checker, long invitationId) {
        super(context);
        this.token = token;
        this.socialNetworkId = socialNetworkId;
        this.checker = checker;
        this.invitationId = invitationId;
    }

    @Override
    protected ApiClient createModel() {
        return new LoginClient(context);
    }

    @Override
    public c_2 buildObservable() {
        return ApiFactory.create(LoginApi.class, "https://api.retail.example/api/v1/shoppers/")
                .loginSocial(socialNetworkId, token, invitationId)
                .b(new TokenSaveFunc(checker, (LoginClient) model))
                .c(new LoginShopperMapper(context))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new LoginShopperAction());
    }
}
