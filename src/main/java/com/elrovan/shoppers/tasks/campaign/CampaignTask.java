/*
 * Builds the request chain that asks for the solidary-week campaign for the stored shopper and
 * ends in CampaignCallback, which posts the result. The request carries the shopper's residence,
 * an optional campaign location and the current date. The shopper is read from ShopperPreferences
 * when buildObservable runs. The token and the date are taken inside the lambda, when the request
 * is made.
 */
package com.elrovan.shoppers.tasks.campaign;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.ConfigClient;
import com.elrovan.model.client.api.ShopperApi;
import com.elrovan.model.client.api.requests.SolidaryWeekRequest;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.client.shared_entities.LocationApiModel;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Location;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

import java.util.Date;

public class CampaignTask extends BaseUseCase{

    /**
     * Optional. It stays null with the one-argument constructor, and the request then carries null
     * as the campaign location.
     */
    private Location location = null;

    public CampaignTask(Context context) {
        super(context);
    }

    public CampaignTask(Context context, Location location) {
        super(context);
        this.location = location;
    }

    @Override
    protected final ApiClient createModel() {
        return new ConfigClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        final ConfigClient retailsClient = (ConfigClient) this.model;
        return c_2.b(ShopperPreferences.getShopper(context))
                .b(shopper -> {
                    long id = shopper.getId();
                    // Residence goes to CreateFromLocation with no null check, unlike the campaign
                    // location.
                    Location residence = shopper.getResidence();
                    Location campaignLocation = location;
                    // Created inside the lambda, so it holds the time of the request, not the time
                    // buildObservable ran.
                    Date date = new Date();
                    String token = ShopperPreferences.getAccessToken(retailsClient.context);
                    return ApiFactory.create(ShopperApi.class,
                            "https://api.retail-app.example/api/v1/Shoppers/", retailsClient.context)
                            .getCampaign(token, id,
                                    new SolidaryWeekRequest(LocationApiModel.CreateFromLocation(residence),
                                            campaignLocation != null ? LocationApiModel.CreateFromLocation(campaignLocation) : null,
                                            date));
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new CampaignCallback(this));
    }

}
