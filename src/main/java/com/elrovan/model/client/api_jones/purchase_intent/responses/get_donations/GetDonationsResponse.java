package com.elrovan.model.client.api_jones.purchase_intent.responses.get_donations;

/** JSON model read with Gson; keys are the field names. */
public class GetDonationsResponse {
    private boolean available;

    public boolean getAvailable() {
        return available;
    }
}
