/*
 * Builds the chain that loads one social project for the current shopper. It starts from the
 * shopper id stored in ShopperPreferences and calls the detail endpoint with the auth token and
 * the project id given at construction. SocialProjectMapper turns the response into an entity, and
 * SocialProjectAction stores that entity. The model cast in buildObservable depends on createModel
 * returning a DetailClient.
 */
package com.elrovan.presenters.tasks.customers.socialproject;

import android.content.Context;

import com.app.res.AppResources;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.detail.DetailApi;
import com.elrovan.model.client.api_jones.detail.DetailClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

/**
 * Task that gets the details for a social project
 */
public class SocialProjectDetailTask extends BaseUseCase {

    /**
     * Set only in the constructor and read through self inside the request lambda.
     */
    private long projectId;

    public SocialProjectDetailTask(Context context, long projectId) {
        super(context);
        this.projectId = projectId;
    }

    @Override
    protected final ApiClient createModel() {
        return new DetailClient(context);
    }

    @Override
    public final c_2 buildObservable() {

        // This cast holds only while createModel returns a DetailClient; its context supplies the
        // token, the resources and the API factory.
        DetailClient m = (DetailClient) model;
        SocialProjectDetailTask self = this;

        return c_2
                .b(ShopperPreferences.getShopperId(context))

                // Fetch the social project detail
                .b(id -> {
                    long shopperId = id;
                    long projectId = self.projectId;
                    // The token is read inside the lambda when it runs, not when the chain is
                    // built, so a token stored after building is still used.
                    String token = ShopperPreferences.getAuthToken(m.context);
                    return ApiFactory.createCached(m.context, DetailApi.class,
                            "https://search.retail.example/search/v1/shoppers/",
                            m.context.getResources().getInteger(AppResources.integer.cache_seconds_get_detail))
                            .getDetailOfPs(token, projectId, shopperId);
                })

                // Transform dtos
                .c(new SocialProjectMapper(this))

                .a(f.a.b.a_2.a())

                .b(f.g.a_2.b())

                // Save cache
                .b(new SocialProjectAction(this));
    }
}
