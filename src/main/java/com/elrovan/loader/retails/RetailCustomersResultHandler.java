/*
 * Casts the response from FetchRetailCustomersUseCase's chain and maps it to a RetailList with
 * RetailMapper. The list goes into the shared secondary cache, and the raw response is cached too
 * when it has a max-pages value.
 */
package com.elrovan.loader.retails;

import com.elrovan.bus.SharedCaches;
import com.elrovan.loader.retails.mapper.RetailMapper;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.RetailDetailFromRetailsResponse;
import com.elrovan.model.entities.customers.retail.Retail;

import rx.functions.Action1;

final class RetailCustomersResultHandler implements Action1 {

    private final FetchRetailCustomersUseCase loader;

    RetailCustomersResultHandler(FetchRetailCustomersUseCase loader) {
        this.loader = loader;
    }

    @Override
    public final void call(Object result) {
        RetailDetailFromRetailsResponse response = (RetailDetailFromRetailsResponse) result;

        Retail.RetailList elements = RetailMapper.toRetailList(response);

        // A null max-pages value skips caching the response, but the list is still cached even
        // when it is empty.
        if (response.getMaxPages() != null) {
            SharedCaches.getSecondaryCache().put(response);
        }

        SharedCaches.getSecondaryCache().put(elements);
    }
}
