/*
 * Use case that adds a transaction for the current shopper through TransactionsClient and posts
 * the new transaction id to SharedCaches. buildObservable starts from the stored shopper id and
 * calls addTransaction with the retail, the optional onl and the description. It then extracts the
 * id with TransactionIdExtractor and hands it to TransactionIdSaver.
 */
package com.elrovan.loyalty;

import android.content.Context;

import com.elrovan.presenters.BaseUseCase;
import com.elrovan.model.client.ApiClient;
import com.elrovan.model.client.api.transactions.TransactionsClient;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.retail.Retail;

public class TransactionAddLoader extends BaseUseCase {
    private Retail retail;
    private Onl onl;
    private String description;

    /**
     * Used for a transaction without an Onl: onl stays null, and null is sent in its place.
     */
    public TransactionAddLoader(Context context, Retail retail, String description) {
        super(context);
        this.retail = retail;
        this.onl = null;
        this.description = description;
    }

    public TransactionAddLoader(Context context, Retail retail, Onl onl, String description) {
        super(context);
        this.retail = retail;
        this.onl = onl;
        this.description = description;
    }

    @Override protected ApiClient createModel() {
        return new TransactionsClient(context);
    }

    @Override public f.c_2 buildObservable() {
        return f.c_2.b(ShopperPreferences.getShopperId(context))
                .b(id -> {
                    // Either branch passes the current onl value, and with the three-argument
                    // constructor that value is null.
                    if (onl != null) {
                        return ((TransactionsClient) model).addTransaction(id, retail, onl, description);
                    } else {
                        return ((TransactionsClient) model).addTransaction(id, retail, null, description);
                    }
                })
                .a(f.a.b.a_2.a())
                .b(f.g.a_2.b())
                .c(TransactionIdExtractor.getInstance())
                .b(new TransactionIdSaver(this));
    }
}
