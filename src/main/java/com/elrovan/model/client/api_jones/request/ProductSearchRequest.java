/*
 * Request body that carries only the product name to search for.
 */
package com.elrovan.model.client.api_jones.request;

public class ProductSearchRequest {
    public ProductSearchRequest(String productName) {
        this.productName = productName;
    }

    public String productName;
}
