/*
 * Declares one authenticated GET that fetches a shopper's wallet overview, filling the shopperId
 * path segment and sending yearMonthDate as a query string.
 */
package com.elrovan.model.client.api.wallet;

import com.elrovan.model.client.api.wallet.responses.WalletResponse;

import e.c.GET;
import e.c.Header;
import e.c.Path;
import e.c.Query;

import f.c_2;

public interface WalletApi {

    @GET(value = "{shopperId}/wallet/overview")
    c_2<WalletResponse> getWalletOverview(@Header("Authorization") String authorization,
                                          @Path("shopperId") long shopperId,
                                          @Query("yearMonthDate")String yearMonthDate);
}
