package com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class PurchaseIntentionResponse {
    private List<Datum> data;
    private Double maxDiscount;
    private String searchKey;

    public List<Datum> getData() {
        return data;
    }

    public Double getMaxDiscount() {
        return maxDiscount;
    }

    public String getSearchKey() {
        return searchKey;
    }
}
