/*
 * Declares two calls: add, which takes an authorization string and a TransactionAddRequest and
 * yields a TransactionAddResponse, and getLoyaltyCard, which yields a LoyaltyCardResponse.
 */
package com.elrovan.model.client.api.transactions;

import com.elrovan.model.client.api.transactions.requests.TransactionAddRequest;
import com.elrovan.model.client.api.transactions.responses.add.TransactionAddResponse;
import com.elrovan.model.client.api.transactions.responses.loyaltycard.LoyaltyCardResponse;

import e.c.a_2;
import e.c.f_2;
import e.c.i;
import e.c.o;
import e.c.s;
import e.c.t;

import f.c_2;

public interface TransactionsService {

    @o(a = "add")
    c_2<TransactionAddResponse> add(@i(a = "Authorization") String authorization,
                                    @a_2 TransactionAddRequest transactionAddRequest);

    /**
     * The {transactionId} path placeholder matches the transactionId parameter's tag; shopperId
     * and the three boolean flags carry tags of their own names, and the authorization string is
     * tagged Authorization.
     */
    @f_2(a = "{transactionId}/loyalty_card_v2")
    c_2<LoyaltyCardResponse> getLoyaltyCard(@i(a = "Authorization") String authorization,
                                            @s(a = "transactionId") long transactionId,
                                            @t(a = "shopperId") long shopperId,
                                            @t(a = "isLinked") boolean isLinked,
                                            @t(a = "isRegularClient") boolean isRegularClient,
                                            @t(a = "isPreferredClient") boolean isPreferredClient);
}
