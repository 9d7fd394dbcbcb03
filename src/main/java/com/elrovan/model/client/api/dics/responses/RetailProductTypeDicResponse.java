package com.elrovan.model.client.api.dics.responses;

/** JSON model read with Gson; keys are the field names. */
public class RetailProductTypeDicResponse {
    private Integer productTypeId;
    private String productTypeName;

    public Integer getProductTypeId() {
        return productTypeId;
    }

    public String getProductTypeName() {
        return productTypeName;
    }
}
