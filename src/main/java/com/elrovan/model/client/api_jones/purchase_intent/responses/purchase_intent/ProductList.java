package com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent;

/** JSON model read with Gson; keys are the field names. */
public class ProductList {
    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
