package com.elrovan.model.client.api_jones.responses.suggestions.products;

import java.util.List;

/** JSON model read with Gson; keys are the field names. */
public class ProductsSearchResponse {
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }
}
