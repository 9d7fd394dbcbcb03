/*
 * Toggles one row's retail type in or out of the adapter's selection list, then rebinds every row
 * so the check icons match. RetailTypeAdapter attaches a fresh instance on each bind.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.view.View;

import com.elrovan.model.entities.customers.retail.RetailType;

final class ItemClickListener implements View.OnClickListener {

    private final RetailTypeAdapter adapter;
    private final RetailTypeAdapter.RetailTypeViewHolder viewHolder;


    private ItemClickListener(RetailTypeAdapter adapter, RetailTypeAdapter.RetailTypeViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    public static View.OnClickListener create(RetailTypeAdapter adapter, RetailTypeAdapter.RetailTypeViewHolder viewHolder) {
        return new ItemClickListener(adapter, viewHolder);
    }

    // Toggles the selection of the clicked retail type
    @Override
    public void onClick(View v) {
        // The item is looked up in filteredItems when the tap happens, so it matches the list as
        // it is filtered at that moment.
        final RetailType retailType = adapter.filteredItems.get(viewHolder.d());

        // Membership uses List.contains and List.remove, so it follows RetailType.equals. An item
        // is added only when absent, so this path never adds a duplicate.
        if (adapter.selectedItems.contains(retailType)) {
            adapter.selectedItems.remove(retailType);
            if (adapter.listener != null) {
            }
        } else {
            adapter.selectedItems.add(retailType);
        }
        adapter.notifyDataSetChanged();
    }
}
