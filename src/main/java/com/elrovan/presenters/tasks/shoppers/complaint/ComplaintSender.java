/*
 * Sends the complaint held by its SendComplaintTask. It takes the shopper id as input, reads the
 * reason id and description from the task's package-private fields, and calls the shopper API with
 * the stored auth token.
 */
package com.elrovan.presenters.tasks.shoppers.complaint;

import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.api.requests.SendComplaintRequest;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

final class ComplaintSender implements e_2 {
    private final SendComplaintTask owner;
    private final ConfigClient model;

    ComplaintSender(SendComplaintTask owner, ConfigClient model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public final Object a(Object object) {
        SendComplaintTask task = owner;
        ConfigClient client = model;
        // This unboxing cast throws NullPointerException on a null input and ClassCastException on
        // a non-Long input.
        long shopperId = (Long) object;

        // The reason stays boxed, so a null reason id reaches SendComplaintRequest unchanged.
        Long reason = task.reasonId;
        String description = task.description;
        String token = ShopperPreferences.getAuthToken(client.context);

        // The API object is created again on every call, using the client's context.
        return ApiFactory.createWithContext(ShopperApi.class,
                "https://api.retail.example/api/v1/Shoppers/", client.context)
                .sendComplaint(token, 1, new SendComplaintRequest(shopperId, reason, description));
    }
}
