/*
 * Builds the call chain that asks the profile API to add one onl activity for the current shopper.
 * The request uses the shopper id and authorization header from ShopperPreferences. The chain is
 * then given OnlSuccessMapper, OnlResultAction and OnlAddCall, in that order. OnlAddCall reads
 * this task's activityStore and onlId fields, so both are set in the constructor.
 */
package com.elrovan.domain.shoppers.tasks.activities.onl;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.domain.shoppers.tasks.activities.ActivityStore;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

public class AddOnlActivityTask extends BaseUseCase {
    ActivityStore activityStore;
    /**
     * Held as an int, so it passes to the store as is and widens to long for the API without loss.
     */
    int onlId;

    public AddOnlActivityTask(Context context, int onlId, ActivityStore activityStore) {
        super(context);
        this.onlId = onlId;
        this.activityStore = activityStore;
    }

    @Override
    public final f.c_2 buildObservable() {
        ProfileClient client = (ProfileClient) this.model;
        long shopperId = ShopperPreferences.getShopperId(context);
        // Widening keeps the value, for example 7 becomes 7L.
        long activityId = onlId;
        String authorization = ShopperPreferences.getAuthorizationHeader(client.context);
        return ApiFactory.create(ProfileApi.class, "https://api.store.example/api/v1/shoppers/", client.context)
                .addOnlActivity(authorization, shopperId, activityId).d().a(f.a.b.a_2.a())
                .b(f.g.a_2.b()).c(OnlSuccessMapper.getInstance()).b(new OnlResultAction(this))
                .b(new OnlAddCall(this));
    }

    @Override
    protected final ApiClient createModel() {
        // Returns the ProfileClient type that buildObservable casts this.model to; another type
        // would throw ClassCastException there.
        return new ProfileClient(context);
    }
}
