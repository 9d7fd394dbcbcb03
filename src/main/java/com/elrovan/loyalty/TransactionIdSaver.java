/*
 * Final step of the TransactionAddLoader chain: takes the Integer transaction id from
 * TransactionIdExtractor and posts it to SharedCaches.
 */
package com.elrovan.loyalty;

import com.elrovan.bus.SharedCaches;

import f.c.b_2;

final class TransactionIdSaver implements b_2 {
    private final TransactionAddLoader parent;

    @Override public void call(Object arg) {
        Integer transactionId = (Integer) arg;
        SharedCaches.getInstance().post(transactionId);
    }

    TransactionIdSaver(TransactionAddLoader parent){ this.parent = parent; }
}
