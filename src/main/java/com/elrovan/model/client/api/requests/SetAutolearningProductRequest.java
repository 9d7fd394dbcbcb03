/*
 * Bundles a shopper id, search text and a list of retail type ids in public fields. The list is
 * kept by reference.
 */
package com.elrovan.model.client.api.requests;

import java.util.List;

public class SetAutolearningProductRequest {

    public long shopperId;
    public String searchText;
    public List<Integer> retailTypeList;

    public SetAutolearningProductRequest(long shopperId, String searchText, List<Integer> retailTypeList) {
        this.shopperId = shopperId;
        this.searchText = searchText;
        this.retailTypeList = retailTypeList;
    }
}
