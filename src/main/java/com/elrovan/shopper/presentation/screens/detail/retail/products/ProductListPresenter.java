/*
 * Holds the product-family list and the ArrayAdapter built from it for ProductListFragment, and
 * writes the list into saved state and reads it back.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.products;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.elrovan.model.entities.ProductFamily;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.base2.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public final class ProductListPresenter extends BasePresenter {

    List<ProductFamily> products;
    /**
     * Only the list is written to saved state; the adapter is not.
     */
    ArrayAdapter<String> adapter;

    public ProductListPresenter(BaseView view, List<ProductFamily> products) {
        super(view);
        this.products = products;
    }

    @Override public final void onSaveState(Bundle savedState) {
        // Uses the same products key and raw ArrayList cast as newInstance.
        savedState.putParcelableArrayList("products", (ArrayList) products);
        super.onSaveState(savedState);
    }

    @Override public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Without a Bundle or a products key, the list from the constructor stays in place.
        if (savedInstanceState != null
                && savedInstanceState.containsKey("products")) {
            products = savedInstanceState.getParcelableArrayList("products");
        }
    }
}
