/*
 * Loads the wallet overview for the date given at construction. Starting from the stored shopper
 * id, WalletOverviewFetcher calls the API, WalletOverviewMapper builds the entity and
 * WalletOverviewAction stores it in the secondary cache.
 */
package com.elrovan.presenters.tasks.shoppers.wallet;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.wallet.WalletClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.presenters.BaseUseCase;

import f.c_2;

import java.util.Date;

public final class WalletOverviewTask extends BaseUseCase {

    /**
     * The date is package-private so that the fetcher and the mapper both read this same date, one
     * for the request and one for the result.
     */
    Date date;

    public WalletOverviewTask(Context context, Date date) {
        super(context);
        this.date = date;
    }

    @Override
    protected final ApiClient createModel() {
        // WalletOverviewFetcher casts model to WalletClient, so this must stay a WalletClient.
        return new WalletClient(context);
    }

    @Override
    public final c_2 buildObservable() {
        return c_2
                // Get shopper id
                .b(ShopperPreferences.getShopperId(context))

                // Fetch the wallet overview
                .b(new WalletOverviewFetcher(this))

                // Map to dtos
                .c(new WalletOverviewMapper(this))

                .a(f.a.b.a_2.a())

                .b(f.g.a_2.b())

                // Save cache
                .b(new WalletOverviewAction(this));
    }
}
