/*
 * Sends a shopper's feedback suggestion: buildObservable reads the stored shopper id and hands it
 * to a FeedbackSender, which builds the request from this task's fields. No callback is attached
 * here, so nothing in this chain posts the outcome to SharedCaches.
 */
package com.elrovan.shoppers.tasks.feedback;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.entities.Location;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.data.ShopperPreferences;

import f.c_2;

public final class FeedbackTask extends BaseUseCase {

    /**
     * Package-private; FeedbackSender reads these three fields directly.
     */
    int category;
    String suggestion;
    Location location;

    public FeedbackTask(Context context, int category, String suggestion, Location location) {
        super(context);
        this.category = category;
        this.suggestion = suggestion;
        this.location = location;
    }

    @Override
    protected final ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        final ConfigClient client = (ConfigClient) this.model;
        return c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context)))
                .b(new FeedbackSender(this, client))
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b());
    }

}
