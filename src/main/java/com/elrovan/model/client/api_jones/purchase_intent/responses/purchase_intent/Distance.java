package com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent;

/** JSON model read with Gson; keys are the field names. */
public class Distance {
    private Double value;

    public Double getValue() {
        return value;
    }
}
