/*
 * Turns a product suggestion response into an Entity.SuggestionResponse and puts it in the shared
 * secondary cache. Each result becomes a RetailType, a LearningProduct or, for any other item
 * type, a Product, and the response order is kept.
 */
package com.elrovan.suggest.products;

import com.elrovan.bus.SharedCaches;
import com.elrovan.model.client.api_jones.responses.suggestions.products.ProductsSearchResponse;
import com.elrovan.model.client.api_jones.responses.suggestions.products.Result;
import com.elrovan.model.entities.Entity;
import com.elrovan.model.entities.customers.retail.LearningProduct;
import com.elrovan.model.entities.customers.retail.RetailType;
import com.elrovan.model.entities.Product;

import f.c.b_2;

import java.util.ArrayList;
import java.util.List;

final class ProductSuggestCallback implements b_2 {
    private final ProductSuggestClient owner;
    ProductSuggestCallback(ProductSuggestClient owner){this.owner = owner;}

    @Override
    public final void call(Object obj) {
        // The cast fails for anything but a ProductsSearchResponse.
        ProductsSearchResponse productsSearchResponse = (ProductsSearchResponse) obj;

        List<Entity> localItems = new ArrayList<>();

        List<Result> results = productsSearchResponse.getResults();
        for (Result result : results) {
            // Item types are compared case-insensitively. RetailType takes the id and a true flag,
            // while the other two take idx, and a null idx becomes 0 for a Product. A null item
            // type throws NullPointerException.
            localItems.add(result.getItemType().equalsIgnoreCase("RetailType") ? new RetailType(result.getId(), result.getItemName(), result.getHighlight(), true) :
                result.getItemType().equalsIgnoreCase("LearningProduct") ? new LearningProduct(result.getIdx(), result.getItemName(), result.getHighlight(), result.getParentName()) :
                    new Product(result.getIdx()!=null ? result.getIdx() : 0L, result.getId(), result.getItemName(), result.getHighlight(), result.getParentName(), result.getLevel()));
        }

        Entity.SuggestionResponse suggestionResponse = new Entity.SuggestionResponse(localItems);

        SharedCaches.getSecondaryCache().put(suggestionResponse);
    }
}
