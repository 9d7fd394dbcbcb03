/*
 * Use case that fetches a shopper's donations from the purchase-intent search service and posts
 * the GetDonationsResponse to SharedCaches through DonationsSaver. buildObservable starts from the
 * shopper id in preferences. For that id it reads the auth token and calls get_donations with the
 * constructor's shopperId, the stored id and donationId.
 */
package com.elrovan.loyalty;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentClient;
import com.elrovan.model.client.api_jones.purchase_intent.PurchaseIntentService;
import com.elrovan.model.client.network.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;

public class DonationsLoader extends BaseUseCase {
    private long shopperId;
    /**
     * Stays 0 when the two-argument constructor is used, and that 0 is sent unchanged to
     * get_donations.
     */
    private long donationId = 0;

    public DonationsLoader(Context context, long shopperId)
    {
        super(context);
        this.shopperId = shopperId;
    }

    public DonationsLoader(Context context, long shopperId, long donationId)
    {
        super(context);
        this.shopperId = shopperId;
        this.donationId = donationId;
    }

    @Override protected ApiClient createModel() {
        return new PurchaseIntentClient(context);
    }

    @Override public f.c_2 buildObservable() {
        PurchaseIntentClient client = (PurchaseIntentClient) model;
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(id -> {
                    // The token is read inside the step, so the token current when the step runs
                    // is used rather than one taken when the chain was built.
                    String token = ShopperPreferences.getAuthToken(client.context);
                    return ServiceFactory.create(PurchaseIntentService.class,
                            "https://search.shop.example/search/v1/shoppers/", client.context)
                            .get_donations(token, shopperId, id, donationId);
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .b(new DonationsSaver(this));
    }
}
