package com.elrovan.model.client.api_jones.responses.search.retails;

/** JSON model read with Gson; keys are the field names. */
public class MaxFilterDiscount {
    private Integer id;
    private String name;
    private Double discount;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Double getDiscount() {
        return discount;
    }
}
