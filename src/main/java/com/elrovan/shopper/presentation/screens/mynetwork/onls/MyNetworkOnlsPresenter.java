/*
 * Keeps the ONL list state behind MyNetworkOnlsFragment: the collected items, the adapter over
 * them and whether a response has arrived. getAdapter prepares and restores the items and builds
 * the adapter on its first call, and each later page request starts an OnlsPageLoader.
 * onObtainLinkedOnlsResponse appends delivered ONLs and refreshes the list. obtainMaxPages passes
 * the page count to the view, and deliverItems returns the whole list to the load callback. The
 * response source and the list go into the saved-state bundle.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.onls;

import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shopper.mynetwork.collectives.MyNetworkCollectivesFetcher;
import com.elrovan.network.onls.OnlsLoadCallback;
import com.elrovan.network.onls.OnlsPageLoader;
import com.elrovan.model.client.api_jones.my_network.responses.onls.MyNetworkOnlsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.helpers.b.DataSourceHolder;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.mynetwork.delegates.MyNetworkOnlineDelegate;
import com.elrovan.shopper.presentation.mynetwork.online.OnlineItemListener;
import com.elrovan.shopper.presentation.screens.mynetwork.PagedListFragment;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.adapters.OnlListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MyNetworkOnlsPresenter extends PagedListFragment {

    private DataSourceHolder.ResponseSource responseSource = DataSourceHolder.ResponseSource.NO_RESPONSED;

    private OnlineItemListener onlineItemListener;

    private OnlsLoadCallback loadCallback;

    private OnlListAdapter adapter;

    protected List<Onl> items;

    public MyNetworkOnlsPresenter(final BaseView baseView, final OnlineItemListener onlineItemListener,
                                  final OnlsLoadCallback loadCallback, final ListActions listActions) {
        super(baseView, listActions);
        this.onlineItemListener = onlineItemListener;
        this.loadCallback = loadCallback;
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt("response_state", responseSource.code);
        // save list
        if (items != null){
            // The ArrayList cast holds when items was created by getAdapter; the ONLs must be
            // Parcelable to go into the bundle.
            outState.putParcelableArrayList("key_list", (ArrayList) items);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // Restoring as values()[code] needs each ResponseSource code to equal its ordinal; a
            // bundle without the key gives 0 from getInt, which is the first constant.
            responseSource = DataSourceHolder.ResponseSource.values()[
                    savedInstanceState.getInt("response_state")];
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        hideLoading();
        // pause the running use case
        UseCaseCache.pauseUseCase(MyNetworkCollectivesFetcher.class);
    }

    public OnlListAdapter getAdapter(Bundle savedInstanceState) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // restoreList runs on every call; only the first call creates the adapter through
        // loadFirstPage, and later calls just refresh the empty/list state from the current size.
        restoreList(savedInstanceState, items);
        // create adapter
        if (adapter == null) {
            loadFirstPage();
        } else {
            updateState(items.size());
        }
        return adapter;
    }

    public Onl getItem(final int position) {
        return items.get(position);
    }

    public void deliverItems() {
        loadCallback.onListLoaded(new Onl.OnlList(items));
    }

    public void onLoadPage(int pageNumber) {
        loadPage(pageNumber);
    }

    @Override
    protected void loadFirstPage() {
        adapter = new OnlListAdapter<>(items, new MyNetworkOnlineDelegate(onlineItemListener));
    }

    @Override
    protected void loadPage(final int pageNumber) {
        // Page 1 loads without the spinner; pages 2 and up show it before the OnlsPageLoader
        // starts.
        if (pageNumber > 1) {
            showLoading();
        }
        // obtain ONLs from API
        new OnlsPageLoader(context, pageNumber).execute();
    }

    @Override
    @h
    public void onError(final AppError error) {
        super.onError(error);
    }

    @h
    public void onObtainLinkedOnlsResponse(final Onl.OnlList linkedOnls) {
        hideLoading();
        // switch source
        switch (responseSource) {
            // Only the first response moves the source from NO_RESPONSED to FROM_API; later ones
            // leave it.
            case NO_RESPONSED:
                responseSource = DataSourceHolder.ResponseSource.FROM_API;
                break;
            case FROM_API:
                hideLoading();
                break;
            // do nothing
            default:

                break;
        }
        // add collected ONls
        items.addAll(linkedOnls.getItems());
        // The whole list is redrawn after the append and updateState gets the running total, e.g.
        // 20 held plus 20 delivered gives 40.
        adapter.notifyDataSetChanged();
        updateState(items.size());
    }

    @h
    public void obtainMaxPages(final MyNetworkOnlsResponse response) {
        ((MyNetworkOnlsView)view).loadPage(response.getMaxPages());
    }
}
