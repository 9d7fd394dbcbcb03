/*
 * Loads the stored shopper's activity preferences with the client's loadPreferences, in the same
 * chain shape as PreferencesRequest, then passes the list through PreferencesLoaderMapper into a
 * data object that PreferencesLoaderPublisher posts to the secondary shared cache.
 */
package com.elrovan.preferences.load;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.CustomerActivityPreference;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

import java.util.List;

public class PreferencesLoader extends BaseUseCase {

    public PreferencesLoader(Context context)
    {
        super(context);
    }

    @Override
    public final c_2 buildObservable()
    {
        // The cast expects model to be a ProfileClient, which is the type createModel returns.
        final ProfileClient client = (ProfileClient)model;
        c_2<List<CustomerActivityPreference>> activitySingle = c_2.b(Long.valueOf(ShopperPreferences.getShopperId(context))).b(shopperId -> {
            // The boxed id is unboxed to a long for loadPreferences; the id itself was read once,
            // when buildObservable ran.
            return client.loadPreferences(shopperId.longValue());
        });
        c_2<CustomerActivityPreference.Data> flatten = activitySingle.c(new PreferencesLoaderMapper(this));
        c_2<CustomerActivityPreference.Data> effectOn = flatten.a(f.a.b.a_2.a());
        c_2<CustomerActivityPreference.Data> disconnected = effectOn.b(f.g.a_2.b());
        c_2<CustomerActivityPreference.Data> result = disconnected.b(new PreferencesLoaderPublisher(this));
        return result;
    }




    @Override
    protected final ApiClient createModel()
    {
        return new ProfileClient(context);
    }

}
