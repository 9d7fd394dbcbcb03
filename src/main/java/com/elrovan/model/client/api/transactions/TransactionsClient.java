/*
 * Builds a TransactionAddRequest from a shopper id, a retail, an optional onl and a search key,
 * then passes it to the add method of a TransactionsService made by ApiFactory. The authorization
 * string comes from ShopperPreferences for the inherited context, and the service is created anew
 * on every call.
 */
package com.elrovan.model.client.api.transactions;

import android.content.Context;

import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.transactions.requests.TransactionAddRequest;
import com.elrovan.model.client.api.transactions.responses.add.TransactionAddResponse;
import com.elrovan.model.client.factory.ApiFactory;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;

import f.c_2;

public final class TransactionsClient extends ApiClient {

    public TransactionsClient(Context context) {
        super(context);
    }

    public final c_2<TransactionAddResponse> addTransaction(final long shopperId, final Retail retail, final Onl onl, final String searchKey) {

        String authorization = ShopperPreferences.getAuthorizationHeader(context);

        final TransactionAddRequest request;

        // The four-argument request constructor calls onl.getId() for any onl that is not a
        // SocialProject, so a null onl must take the three-argument path, which leaves both onl
        // ids null.
        if (onl != null)
            request = new TransactionAddRequest(shopperId, retail, onl, searchKey);
        else
            request = new TransactionAddRequest(shopperId, retail, searchKey);

        new StringBuilder("TransactionsClient.add() executing with shopperId:").append(request.shopperId)
                .append(", retailId:").append(request.customerRetailId);

        String baseUrl = "https://api.store.example/api/v1/Transactionings/";
        TransactionsService transactionsService = ApiFactory.createWithContext(TransactionsService.class, baseUrl, context);

        // Returns whatever the service's add yields, without handling its outcome here.
        return transactionsService.add(authorization, request);
    }
}
