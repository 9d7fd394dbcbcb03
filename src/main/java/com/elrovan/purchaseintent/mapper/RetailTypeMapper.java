/*
 * Converts the response's retail-type list into entity RetailType objects one to one, keeping
 * their order. It passes the type name for both name arguments and turns a null isMain into false.
 * The source list must be non-null because the loop iterates it directly; an empty list gives an
 * empty result.
 */
package com.elrovan.purchaseintent.mapper;

import java.util.ArrayList;
import java.util.List;

public final class RetailTypeMapper {

//########################################

    public static List<com.elrovan.model.entities.customers.retail.RetailType> toRetailTypes(final List<com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.RetailType> source) {
        final List<com.elrovan.model.entities.customers.retail.RetailType> ret = new ArrayList<>();
        for (final com.elrovan.model.client.api_jones.purchase_intent.responses.purchase_intent.RetailType retailType : source) {
            ret.add(new com.elrovan.model.entities.customers.retail.RetailType(
                    retailType.getRetailTypeId(),
                    retailType.getRetailTypeName(),
                    retailType.getRetailTypeName(),
                    retailType.getIsMain() != null ? retailType.getIsMain() : false
            ));
        }

        return ret;
    }
}
