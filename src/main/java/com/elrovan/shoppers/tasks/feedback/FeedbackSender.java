/*
 * Turns a shopper id into the feedback-suggestion request. It combines the id with its
 * FeedbackTask's category, suggestion text and location, and with the access token read through
 * the ConfigClient context. Task fields and token are read each time a runs, not when the sender
 * is built.
 */
package com.elrovan.shoppers.tasks.feedback;

import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.api.requests.FeedbackSuggestionRequest;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;

import f.c.e_2;
import f.c_2;

final class FeedbackSender implements e_2<Long, c_2<?>> {

    private final FeedbackTask task;
    private final ConfigClient client;

    @Override
    public final c_2 a(Long shopperId) {
        long id = shopperId;
        // The int category widens to long for the request.
        long category = task.category;
        String suggestion = task.suggestion;
        Location location = task.location;
        String token = ShopperPreferences.getAccessToken(client.context);
        return ApiFactory.create(ShopperApi.class,
                "https://api.retail-app.example/api/v1/Shoppers/", client.context)
                .sendFeedbackSuggestion(token, new FeedbackSuggestionRequest(id, category, suggestion, location));
    }

    FeedbackSender(FeedbackTask task, ConfigClient client) {
        this.task = task;
        this.client = client;
    }
};
