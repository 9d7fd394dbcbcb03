package com.elrovan.model.client.api.dics.responses;

/** JSON model read with Gson; keys are the field names. */
public class RetailBenefitIntervalDicResponse {
    private String intervalName;

    public String getIntervalName() {
        return intervalName;
    }
}
