/*
 * Sends the shopper's profile to the profile API and reports whether the update took effect.
 * buildObservable calls updateProfile with the stored auth token, the shopper id and a request
 * built from the shopper. SuccessMapper then reduces the response to its success flag, the flag is
 * combined with the ShopperFilter's verdict on the shopper, and ProfileUpdatePublisher posts the
 * resulting Boolean.
 */
package com.elrovan.profile.update;

import android.content.Context;

import com.elrovan.model.client.api.profile.ProfileApi;
import com.elrovan.model.client.api.profile.ProfileClient;
import com.elrovan.model.client.api.requests.UpdateShopperProfileRequest;
import com.elrovan.model.client.api_jones.responses.SuccessResponse;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.presenters.BaseUseCase;
import com.elrovan.shoppers.tasks.ShopperFilter;

import f.c_2;

public class ProfileUpdateRequest extends BaseUseCase {

    public ProfileUpdateRequest(Context context, Shopper shopper, ShopperFilter shopperfilter)
    {
        super(context);
        this.shopper = shopper;
        profileSaver = shopperfilter;
    }

    @Override
    public final c_2 buildObservable()
    {
        final ProfileClient client = (ProfileClient)model;
        final Shopper _shopper = shopper;
        // The token is read and updateProfile is invoked while buildObservable runs, not inside a
        // later step of the chain.
        String token = ShopperPreferences.getAuthToken(client.context);
        c_2<SuccessResponse> validator = ApiFactory.create(ProfileApi.class, "https://api.store.example/api/v1/shoppers/", client.context)
                .updateProfile(token, _shopper.getId(), UpdateShopperProfileRequest.CreateFromShopper(_shopper));
        c_2<SuccessResponse> obsOn = validator.b(f.g.a_2.b());
        c_2<SuccessResponse> notifications = obsOn.d();
        c_2<Boolean> accepted = notifications.c(SuccessMapper.getInstance());
        c_2<Boolean> obsDispatch = accepted.b(f.g.a_2.a());
        // The shopper only goes to the filter when the server reported success
        c_2<Boolean> finalSource = obsDispatch.c(success -> {
            Boolean result;
            // success is unboxed here, so the flag must not be null. Example: false yields false
            // without calling the filter, and true yields whatever accepts returns for the
            // shopper.
            if (!success)
                result = false;
            else
                result = profileSaver.accepts(shopper);
            return result;
        });
        c_2<Boolean> obsFinal = finalSource.a(f.a.b.a_2.a());
        final ProfileUpdatePublisher interpreter = new ProfileUpdatePublisher(this);
        return obsFinal.b(interpreter);
    }

	

    @Override
    protected final ApiClient createModel()
    {
        return new ProfileClient(context);
    }


    private Shopper shopper;
	private ShopperFilter profileSaver;
}
