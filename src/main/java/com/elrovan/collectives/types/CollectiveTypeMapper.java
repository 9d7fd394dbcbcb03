/*
 * Converts account-type dictionary entries into a CollectiveType.CollectiveTypeLst, one
 * CollectiveType per entry with its id and name copied in order; CollectiveTypesLoader uses the
 * shared INSTANCE in its chain.
 */
package com.elrovan.collectives.types;

import com.elrovan.model.client.api.dics.responses.AccountTypeDicResponse;
import com.elrovan.model.entities.customers.collectives.CollectiveType;

import f.c.e_2;

import java.util.List;

final class CollectiveTypeMapper implements e_2 {

    private static final CollectiveTypeMapper INSTANCE = new CollectiveTypeMapper();

    public static e_2 getInstance() {
        return INSTANCE;
    }

    private CollectiveTypeMapper() { }

    @Override
    public final Object a(Object o) {
        // The input is cast unchecked to a list of AccountTypeDicResponse; an empty list gives an
        // empty CollectiveTypeLst.
        List<AccountTypeDicResponse> response = (List<AccountTypeDicResponse>) o;
        CollectiveType.CollectiveTypeLst list = new CollectiveType.CollectiveTypeLst();

        for (AccountTypeDicResponse accountType: response) {
            CollectiveType collectiveType = new CollectiveType(
                    accountType.getAccountTypeId(),
                    accountType.getAccountTypeName()
            );
            list.addItem(collectiveType);
        }

        return list;
    }

}
