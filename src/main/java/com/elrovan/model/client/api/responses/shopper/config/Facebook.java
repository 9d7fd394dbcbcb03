/*
 * Titles, descriptions and a URL for sharing to Facebook, held in the facebook field of
 * ShareTransaction.
 */
package com.elrovan.model.client.api.responses.shopper.config;

/** JSON model read with Gson; keys are the field names. */
public class Facebook {
    /**
     * Donations and transactions each have their own title and description. There is one url field
     * beside both pairs.
     */
    private String donationTitle;
    private String donationDescription;
    private String transactionTitle;
    private String transactionDescription;
    private String url;

    public String getDonationTitle() {
        return donationTitle;
    }

    public String getDonationDescription() {
        return donationDescription;
    }

    public String getTransactionTitle() {
        return transactionTitle;
    }

    public String getTransactionDescription() {
        return transactionDescription;
    }

    public String getUrl() {
        return url;
    }
}
