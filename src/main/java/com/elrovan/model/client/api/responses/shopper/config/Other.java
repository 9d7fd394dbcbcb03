/*
 * Holds two strings, donation and transaction, each behind a getter and setter with no checks; it
 * has the same shape as Twitter in this package.
 */
package com.elrovan.model.client.api.responses.shopper.config;

@SuppressWarnings("unused")
public class Other {

    private String donation;
    private String transaction;

    public String getDonation() {
        return donation;
    }

    public void setDonation(String donation) {
        this.donation = donation;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

}
