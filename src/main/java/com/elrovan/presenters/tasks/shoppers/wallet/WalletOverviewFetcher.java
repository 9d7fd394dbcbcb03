/*
 * Fetches the wallet overview for one shopper and one day. It takes the shopper id as input,
 * formats the task's date as text, and calls the wallet API with the stored auth token and the
 * integer resource cache_seconds_wallet.
 */
package com.elrovan.presenters.tasks.shoppers.wallet;

import com.app.res.AppResources;
import com.elrovan.model.client.api.wallet.WalletApi;
import com.elrovan.model.client.api.wallet.WalletClient;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;

import f.c.e_2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class WalletOverviewFetcher implements e_2 {
    private final WalletOverviewTask owner;

    WalletOverviewFetcher(WalletOverviewTask owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(Object object) {
        WalletOverviewTask task = owner;
        Long id = (Long) object;
        // This cast holds only while WalletOverviewTask.createModel returns a WalletClient.
        WalletClient client = (WalletClient) task.model;
        // Unboxing throws NullPointerException if the shopper id arrived as null.
        long shopperId = id;
        Date date = task.date;
        // The fixed US locale keeps the digits ASCII whatever the device locale is. The date is
        // read in the default time zone and written as a four-digit year, two-digit month and
        // two-digit day joined by hyphens.
        String dateString = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        String token = ShopperPreferences.getAuthToken(client.context);
        return ApiFactory.createCached(client.context, WalletApi.class,
                "https://api.retail.example/api/v1/shoppers/",
                client.context.getResources().getInteger(AppResources.integer.cache_seconds_wallet))
                .getWalletOverview(token, shopperId, dateString);
    }
}
