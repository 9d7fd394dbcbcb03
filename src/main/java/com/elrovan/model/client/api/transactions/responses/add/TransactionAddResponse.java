/*
 * Holds the id of an added transaction as an int.
 */
package com.elrovan.model.client.api.transactions.responses.add;

public class TransactionAddResponse {

    public int transactionId;

}
