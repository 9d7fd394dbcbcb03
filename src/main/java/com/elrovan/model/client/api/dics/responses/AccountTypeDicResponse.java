package com.elrovan.model.client.api.dics.responses;

/** JSON model read with Gson; keys are the field names. */
public class AccountTypeDicResponse {
    private Long accountTypeId;
    private String accountTypeName;

    public Long getAccountTypeId() {
        return accountTypeId;
    }

    public String getAccountTypeName() {
        return accountTypeName;
    }
}
