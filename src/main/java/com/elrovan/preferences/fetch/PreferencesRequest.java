/*
 * Fetches the stored shopper's activity preferences from a ProfileClient, turns them into a data
 * object with PreferencesMapperStep and hands that object to PreferencesPublisher, which posts it
 * to the secondary shared cache. buildObservable assembles this chain around a shopper id read
 * from ShopperPreferences, and createModel returns a ProfileClient, the type the chain casts model
 * to.
 */
package com.elrovan.preferences.fetch;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

import java.util.List;

public final class PreferencesRequest extends BaseUseCase {

    public PreferencesRequest(Context context)
    {
        super(context);
    }

    @Override
    public final c_2 buildObservable()
    {
        final ProfileClient profileClient = (ProfileClient)model;
        // The shopper id is read once, when buildObservable runs, so this chain keeps that id even
        // if the stored shopper changes later; only requestPreferences runs inside the lambda.
        c_2<List<CustomerActivityPreference>> activitySingle = c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context))).b(shopperId -> {
            return profileClient.requestPreferences(shopperId);
        });
        final PreferencesMapperStep preferencesMapperStep = new PreferencesMapperStep(this);
        c_2<CustomerActivityPreference.Data> flat = activitySingle.c(preferencesMapperStep);
        c_2<CustomerActivityPreference.Data> obsOn = flat.a(f.a.b.a_2.a());
        c_2<CustomerActivityPreference.Data> obsFinal = obsOn.b(f.g.a_2.b());
        final PreferencesPublisher preferencesPublisher = new PreferencesPublisher(this);
        return obsFinal.b(preferencesPublisher);
    }


    @Override
    protected final ApiClient createModel()
    {
        return new ProfileClient(context);
    }

}
