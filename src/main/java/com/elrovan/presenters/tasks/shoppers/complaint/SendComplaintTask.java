/*
 * Starts from the stored shopper id and sends the complaint through ComplaintSender.
 * ComplaintSuccessExtractor reduces the reply to its success flag, and ComplaintResultAction
 * stores that flag.
 */
package com.elrovan.presenters.tasks.shoppers.complaint;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

/**
 * Task that sends a complaint
 */
public final class SendComplaintTask extends BaseUseCase {

    /**
     * These fields are package-private so ComplaintSender can read them. reasonId is boxed, so
     * null is allowed and passes through to the request.
     */
    Long reasonId = null;
    String description;

    public SendComplaintTask(
            Context context,
            Long reasonId,
            String description) {

        super(context);

        this.reasonId = reasonId;
        this.description = description;
    }

    @Override
    protected final ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        // This cast depends on createModel returning a ConfigClient, and the same client gives
        // ComplaintSender its context.
        ConfigClient m = (ConfigClient) model;

        return c_2
                .b(ShopperPreferences.getShopperId(context))

                // Send the complaint for the shopper id
                .b(new ComplaintSender(this, m))

                .a(f.a.b.a_2.a())

                // Extract the success flag
                .c(ComplaintSuccessExtractor.getInstance())

                .b(f.g.a_2.b())

                // Save cache
                .b(new ComplaintResultAction(this));
    }
}
