package com.elrovan.model.client.api_jones.detail.responses.retail;

/** JSON model read with Gson; keys are the field names. */
public class ServiceLoyaltyInfoList {
    private Integer id;
    private Integer typeId;
    private String name;
    private String description;

    public Integer getId() {
        return id;
    }

    public Integer getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
