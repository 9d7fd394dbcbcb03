/*
 * Turns the list of RetailProductTypeDicResponse items from the dictionary call into a
 * ProductFamilyLst, with one ProductFamily per item that keeps its product type id and name.
 */
package com.elrovan.productfamily;

import com.elrovan.model.client.api.dics.responses.RetailProductTypeDicResponse;
import com.elrovan.model.entities.ProductFamily;
import com.elrovan.model.entities.ProductFamily.ProductFamilyLst;

import f.c.e_2;

import java.util.List;

final class ProductFamilyMapper implements e_2 {
    private static final ProductFamilyMapper instance = new ProductFamilyMapper();

    private ProductFamilyMapper(){}

    public static e_2 getInstance() { return instance; }

    @Override public ProductFamilyLst a(Object arg) {
        ProductFamilyLst productFamilyLst = new ProductFamilyLst();
        
        // An empty list gives an empty ProductFamilyLst. A null list throws NullPointerException,
        // and so does an item without an id when intValue is called.
        for (RetailProductTypeDicResponse pf : (List<RetailProductTypeDicResponse>) arg) {
            ProductFamily productFamily = new ProductFamily(pf.getProductTypeId().intValue(), pf.getProductTypeName());

            productFamilyLst.addItem(productFamily);
        }

        return productFamilyLst;
    }
}
