/*
 * Builds a chain that starts with ShopperApi.linkRequestToCustomer, signed with the stored auth
 * token and shopper id, and ends with LinkSuccessExtractor and then LinkResultAction.
 */
package com.elrovan.notifications.action.link;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

/**
 * Asks a customer (retail, collective or ONL) to link the shopper. The success flag goes
 * to the secondary shared cache.
 */
public class LinkRequestTask extends BaseUseCase {

    /**
     * The customer asked to link the shopper. It is fixed at construction, so each customer needs
     * its own task.
     */
    private final long customerId;

    public LinkRequestTask(Context context, long customerId) {
        super(context);
        this.customerId = customerId;
    }

    @Override
    protected final ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // Token and shopper id are read when buildObservable runs. LinkResultAction casts its
        // input to Boolean, which is what LinkSuccessExtractor returns, so the extractor has to
        // stay ahead of it.
        return ApiFactory.createWithContext(ShopperApi.class, "https://api.retail.example/api/v1/shoppers/", context)
                .linkRequestToCustomer(ShopperPreferences.getAuthToken(context), ShopperPreferences.getShopperId(context), customerId)
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(LinkSuccessExtractor.getInstance())
                .b(new LinkResultAction());
    }
}
