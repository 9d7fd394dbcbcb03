/*
 * Use case that loads the shopper's loyalty card from the transactions service and posts it as a
 * LoyaltyCard to SharedCaches. buildObservable starts from the stored shopper id and calls
 * getLoyaltyCard through a service built by createCached. It converts the LoyaltyCardResponse with
 * LoyaltyCardMapper and hands the result to LoyaltyCardSaver. The three include flags are passed
 * to the request unchanged.
 */
package com.elrovan.loyalty;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.transactions.TransactionsClient;
import com.elrovan.model.client.api.transactions.TransactionsService;
import com.elrovan.model.client.network.ServiceFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.shopping.app.R;

public class LoyaltyCardLoader extends BaseUseCase {
    private long shopperId;
    private boolean includeCard;
    boolean includeBenefits;
    boolean includeShopper;

    public LoyaltyCardLoader(Context context, long shopperId, boolean includeCard, boolean includeBenefits, boolean includeShopper)
    {
        super(context);
        this.shopperId = shopperId;
        this.includeCard = includeCard;
        this.includeBenefits = includeBenefits;
        this.includeShopper = includeShopper;
    }

    @Override protected ApiClient createModel() {
        return new TransactionsClient(context);
    }

    @Override public f.c_2 buildObservable() {
        TransactionsClient client = (TransactionsClient) model;
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(id -> {
                    String token = ShopperPreferences.getAuthToken(client.context);
                    // The seconds argument given to createCached comes from the
                    // cache_seconds_get_loyalty_card integer resource, which is looked up each
                    // time this step runs.
                    return ServiceFactory.createCached(client.context, TransactionsService.class,
                            "https://api.shop.example/api/v1/Transactionings/",
                            client.context.getResources().getInteger(R.integer.cache_seconds_get_loyalty_card))
                            .getLoyaltyCard(token, shopperId, id, includeCard, includeBenefits, includeShopper);
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(LoyaltyCardMapper.getInstance())
                .b(new LoyaltyCardSaver(this));
    }
}
