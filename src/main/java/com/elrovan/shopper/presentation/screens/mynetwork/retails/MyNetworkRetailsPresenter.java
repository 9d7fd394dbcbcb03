/*
 * Keeps the retail list state behind MyNetworkRetailsFragment: the collected items, the
 * colour-typed adapter over them and whether a response has arrived. getAdapter prepares and
 * restores the items and builds the adapter on its first call, and each later page request starts
 * a RetailsPageLoader. onObtainLinkedRetailsResponse appends delivered retails, refreshes the list
 * and asks for the showcase on the first batch. obtainMaxPages passes the page count on, and
 * deliverItems returns the whole list to the load callback. The source and the list are kept in
 * the saved-state bundle.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.retails;

import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.network.retails.RetailsLoadCallback;
import com.elrovan.network.retails.RetailsPageLoader;
import com.elrovan.model.client.api_jones.my_network.responses.retails.MyNetworkRetailsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.helpers.b.DataSourceHolder;
import com.elrovan.shopper.presentation.mynetwork.delegates.MyNetworkRetailDelegate;
import com.elrovan.shopper.presentation.retail.list2.RetailItemListener;
import com.elrovan.shopper.presentation.screens.mynetwork.PagedListFragment;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public final class MyNetworkRetailsPresenter extends PagedListFragment {

    private DataSourceHolder.ResponseSource responseSource = DataSourceHolder.ResponseSource.NO_RESPONSED;

    private RetailItemListener itemListener;

    private RetailsLoadCallback loadCallback;

    private MyNetworkRetailAdapter adapter;

    protected List<Retail> items;

    public MyNetworkRetailsPresenter(final MyNetworkRetailsView retailsView, final RetailItemListener itemListener,
                                     final RetailsLoadCallback loadCallback, final ListActions listActions) {
        super(retailsView, listActions);
        this.itemListener = itemListener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt("response_state", responseSource.code);
        // save list
        if (items != null) {
            outState.putParcelableArrayList("key_list", (ArrayList) items);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // values()[code] needs each ResponseSource code to equal its ordinal; without the key,
            // getInt gives 0, the first constant.
            responseSource = DataSourceHolder.ResponseSource.values()[
                    savedInstanceState.getInt("response_state")];
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
        // pause the running use case
        UseCaseCache.pauseUseCase(RetailsPageLoader.class);
    }

    public MyNetworkRetailAdapter getAdapter(Bundle savedInstanceState) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // restoreList runs on every call; the adapter is built only once, and later calls only
        // refresh the empty/list state.
        restoreList(savedInstanceState, items);
        if (adapter == null) {
            loadFirstPage();
        } else {
            updateState(items.size());
        }
        return adapter;
    }

    public void deliverItems() {
        loadCallback.onRetailsLoaded(new Retail.RetailList(items));
    }

    public void onLoadPage(int pageNumber) {
        loadPage(pageNumber);
    }

    @Override
    @h
    public void onError(final AppError error) {
        super.onError(error);
    }

    @h
    public void onObtainLinkedRetailsResponse(final Retail.RetailList linkedRetails) {
        hideLoading();
        // switch source
        switch (responseSource) {
            // The first response switches the source to FROM_API; later ones leave it.
            case NO_RESPONSED:
                responseSource = DataSourceHolder.ResponseSource.FROM_API;
                break;
            // do nothing
            default:

                break;
        }
        // add collected retails
        items.addAll(linkedRetails.getItems());
        adapter.notifyDataSetChanged();
        // True when items held nothing before this append, so the showcase comes with the first
        // batch; an empty first batch still matches, since 0 equals 0.
        if (items.size() == linkedRetails.getItems().size()) {
            ((MyNetworkRetailsView) view).showShowcase();
        }
        updateState(items.size());
    }

    @h
    public void obtainMaxPages(final MyNetworkRetailsResponse response) {
        ((MyNetworkRetailsView) view).loadPage(response.getMaxPages());
    }

    @Override
    protected void loadPage(final int pageNumber) {
        // The spinner appears only for pages 2 and up; page 1 loads without it.
        if (pageNumber > 1) {
            showLoading();
        }
        // obtain retails from API
        new RetailsPageLoader(context, pageNumber).execute();
    }

    @Override
    protected void loadFirstPage() {
        // Builds only the adapter over items; no request is made here.
        adapter = new MyNetworkRetailAdapter(items, new MyNetworkRetailDelegate(itemListener));
    }
}
