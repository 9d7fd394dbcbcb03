/*
 * Owns the adapter for the retail list page and keeps its selectable state in step with
 * connectivity. getAdapter, which the fragment calls from onCreateView, lazily creates the backing
 * list, a PurchaseIntentRetailDelegate around the item listener, and the adapter, then returns
 * that same adapter on later calls. Connectivity events change the adapter's selectable flag and
 * redraw it only when the state actually flips.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.list;

import android.content.Context;

import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.retail.discount.DiscountRetailItemListener;
import com.elrovan.shopper.presentation.purchaseintent.delegates.PurchaseIntentRetailDelegate;
import com.elrovan.shopper.presentation.shared.adapters.RetailSelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public final class RetailListPresenter extends BasePresenter {
    /**
     * Last connectivity state applied, starting true; onConnectivityChanged acts only when a new
     * state differs from it.
     */
    private boolean visible = true;
    /**
     * Item listener from the fragment, wrapped in a PurchaseIntentRetailDelegate when the adapter
     * is created.
     */
    private DiscountRetailItemListener presenter;
    public RetailSelectableAdapter adapter;
    /**
     * Backing list handed to the adapter; it starts empty and nothing in this class adds to it.
     */
    public List<Retail> retails;

    public RetailListPresenter(BaseView view, DiscountRetailItemListener presenter) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        super.onConnectivityChanged(connected);

        // Example: starting from true, a false event makes the adapter unselectable and redraws
        // it, and a second false event does nothing.
        if (visible != connected) {
            visible = connected;

            // Before getAdapter has run only visible records the new state.
            if (adapter != null) {
                adapter.setSelectable(connected);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public RetailSelectableAdapter getAdapter() {
        if (adapter == null) {
            retails = new ArrayList<>();
            PurchaseIntentRetailDelegate delegate = new PurchaseIntentRetailDelegate(presenter);

            adapter = new RetailSelectableAdapter<>(retails, delegate);
        }

        return adapter;
    }
}
