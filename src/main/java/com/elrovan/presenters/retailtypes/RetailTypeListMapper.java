/*
 * Stateless singleton function that turns the dictionary API's list of RetailTypeDicResponse into
 * a RetailTypeList, keeping order.
 */
package com.elrovan.presenters.retailtypes;

import com.elrovan.model.client.api.dics.responses.RetailTypeDicResponse;
import com.elrovan.model.entities.customers.retail.RetailType;

import f.c.e_2;

import java.util.List;

final class RetailTypeListMapper implements e_2 {
    private static final RetailTypeListMapper INSTANCE = new RetailTypeListMapper();

    private RetailTypeListMapper() {
    }

    public static e_2 getInstance() {
        return INSTANCE;
    }

    /**
     * The input must be a List of RetailTypeDicResponse. Each entry's name fills both name
     * arguments, and the main flag is false. An empty list gives an empty RetailTypeList.
     */
    @Override
    public RetailType.RetailTypeList a(Object o) {
        List<RetailTypeDicResponse> apiRetailTypes = (List<RetailTypeDicResponse>) o;

        RetailType.RetailTypeList retailTypes = new RetailType.RetailTypeList();
        for (RetailTypeDicResponse apiRetailType : apiRetailTypes) {
            RetailType retailType = new RetailType(
                    apiRetailType.getRetailTypeId(),
                    apiRetailType.getRetailTypeName(),
                    apiRetailType.getRetailTypeName(),
                    false);
            retailTypes.addItem(retailType);
        }
        return retailTypes;
    }
}
