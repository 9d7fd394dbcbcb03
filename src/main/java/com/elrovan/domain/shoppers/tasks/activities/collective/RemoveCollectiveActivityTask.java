/*
 * Builds the call chain that asks the profile API to remove one collective activity for the
 * current shopper. The request uses the shopper id and authorization header from
 * ShopperPreferences. The chain is then given CollectiveRemoveMapper, CollectiveRemoveResultAction
 * and CollectiveRemoveCall, in that order. CollectiveRemoveCall reads this task's activityStore
 * and collectiveId fields, so the constructor must set both before the chain runs.
 */
package com.elrovan.domain.shoppers.tasks.activities.collective;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.domain.shoppers.tasks.activities.ActivityStore;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

public class RemoveCollectiveActivityTask extends BaseUseCase {
    ActivityStore activityStore;
    /**
     * Kept as a long for the API call and narrowed to int only when CollectiveRemoveCall updates
     * the store.
     */
    long collectiveId;

    public RemoveCollectiveActivityTask(Context context, long collectiveId, ActivityStore activityStore) {
        super(context);
        this.collectiveId = collectiveId;
        this.activityStore = activityStore;
    }

    @Override
    public final f.c_2 buildObservable() {
        ProfileClient client = (ProfileClient) this.model;
        long shopperId = ShopperPreferences.getShopperId(context);
        long activityId = collectiveId;
        String authorization = ShopperPreferences.getAuthorizationHeader(client.context);
        // Each build asks ApiFactory for a ProfileApi at the fixed shoppers base URL, passing the
        // client's context.
        return ApiFactory.create(ProfileApi.class, "https://api.store.example/api/v1/shoppers/", client.context)
                .removeCollectiveActivity(authorization, shopperId, activityId).d().a
                (f.a.b.a_2.a()).b(f.g.a_2.b()).c(CollectiveRemoveMapper.getInstance()).b(new
                CollectiveRemoveResultAction(this)).b(new CollectiveRemoveCall(this));
    }

    @Override
    protected final ApiClient createModel() {
        // Returns the ProfileClient type that buildObservable casts this.model to; another
        // ApiClient type here would make that cast throw ClassCastException.
        return new ProfileClient(context);
    }
}
