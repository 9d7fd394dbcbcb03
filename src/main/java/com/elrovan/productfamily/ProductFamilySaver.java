/*
 * Last step of the ProductFamilyLoader chain: casts the mapped value to ProductFamilyLst and posts
 * that same object to SharedCaches, so receivers get the list the mapper built.
 */
package com.elrovan.productfamily;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.entities.ProductFamily.ProductFamilyLst;

import f.c.b_2;

final class ProductFamilySaver implements b_2 {
    private final ProductFamilyLoader parent;

    ProductFamilySaver(ProductFamilyLoader parent){ this.parent = parent; }

    @Override public void call(Object arg) {
        ProductFamilyLst productFamilyLst = (ProductFamilyLst) arg;
        SharedCaches.getInstance().post(productFamilyLst);
    }
}
