/*
 * Stateless mapper that reads transactionId from a TransactionAddResponse. One shared instance
 * comes from getInstance and feeds TransactionIdSaver in TransactionAddLoader.
 */
package com.elrovan.loyalty;

import com.elrovan.model.client.api.transactions.responses.add.TransactionAddResponse;

import f.c.e_2;

final class TransactionIdExtractor implements e_2 {
    private static final TransactionIdExtractor instance = new TransactionIdExtractor();

    private TransactionIdExtractor(){}

    public static e_2 getInstance() { return instance; }

    @Override public Integer a(Object arg) {
        return ((TransactionAddResponse) arg).transactionId;
    }
}
