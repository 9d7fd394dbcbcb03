/*
 * Turns API product list entries into ProductFamily entities that carry only id and name, kept in
 * input order.
 */
package com.elrovan.loader.detail.mapper;

import com.elrovan.model.client.api_jones.detail.responses.retail.ProductList;
import com.elrovan.model.entities.ProductFamily;

import java.util.ArrayList;
import java.util.List;

public final class ProductFamilyMapper {

    public static List<ProductFamily> toProductFamilies(List<ProductList> productFamilies) {

        List<ProductFamily> allFamilies = new ArrayList<>();

        for (ProductList productList : productFamilies) {
            // All other fields of the entry are dropped, and the id is converted with intValue.
            ProductFamily productFamily = new ProductFamily(productList.getId().intValue(), productList.getName());

            allFamilies.add(productFamily);
        }

        return allFamilies;
    }
}
