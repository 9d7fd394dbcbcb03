/*
 * Loads the social project situation dictionary. It creates a DicApi whose cache lifetime comes
 * from an integer resource, calls getOnlSocialProjectSituations with the stored Authorization
 * header, maps the list through SocialProjectSituationMapper and hands the result to
 * SituationsCallback.
 */
package com.elrovan.socialproject.situations;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.dics.DicApi;
import com.elrovan.model.client.api.dics.DicClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;
import com.app.res.AppResources;

public class SocialProjectSituationLoader extends BaseUseCase {
    @Override
    public final f.c_2 buildObservable() {
        // model must be a DicClient, which createModel provides. Its context supplies the header,
        // the resources and the API.
        DicClient dicClient = (DicClient) this.model;
        String authorizationHeader = ShopperPreferences.getAuthorizationHeader(dicClient.context);
        return ApiFactory.createWithCache(dicClient.context, DicApi.class, "https://api.store.example/api/v1/dic/", dicClient.context.getResources().getInteger(AppResources.IntegerResources.cache_seconds_get_filter_onl_activities)).getOnlSocialProjectSituations(authorizationHeader).c(SocialProjectSituationMapper.getInstance()).a(f.a.b.a_2.a()).b(f.g.a_2.b()).b(new SituationsCallback(this));
    }

    public SocialProjectSituationLoader(Context context) {
        super(context);
    }

    @Override
    protected final ApiClient createModel() {
        return new DicClient(this.context);
    }
}
