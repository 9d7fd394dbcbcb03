/*
 * Fetches collectives page by page with MyNetworkCollectivesFetcher and gathers them in
 * collectives. It keeps CollectiveListAdapter and the list state in step with that list.
 * loadAdapter restores or starts the list and creates the adapter once. onObtainLinkedOnlsResponse
 * appends each page and rechecks emptiness, and obtainMaxPages forwards the page count to the
 * view. Saved state keeps response_state and key_list.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.collectives;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shopper.mynetwork.collectives.MyNetworkCollectivesCallback;
import com.elrovan.shopper.mynetwork.collectives.MyNetworkCollectivesFetcher;
import com.elrovan.model.client.api_jones.my_network.responses.collectives.MyNetworkCollectivesResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.helpers.b.DataSourceHolder.ResponseSource;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.mynetwork.delegates.MyNetworkCollectiveDelegate;
import com.elrovan.shopper.presentation.mynetwork.collective.CollectiveItemContract;
import com.elrovan.shopper.presentation.screens.mynetwork.PagedListFragment;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.adapters.CollectiveListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CollectivesPresenter extends PagedListFragment {

    private CollectiveItemContract collectivesSource;

    protected List<Collective> collectives;
    private MyNetworkCollectivesCallback collectivesCallback;
    private CollectiveListAdapter adapter;
    /**
     * Starts as NO_RESPONSED and becomes FROM_API on the first response.
     */
    private ResponseSource responseState = ResponseSource.NO_RESPONSED;

    public CollectivesPresenter(BaseView view, CollectiveItemContract source, MyNetworkCollectivesCallback callback, ListActions activity) {
        super(view, activity);
        collectivesSource = source;
        collectivesCallback = callback;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putInt("response_state", responseState.code);
        if(collectives != null) {
            // The cast relies on collectives being the ArrayList that loadAdapter creates.
            outState.putParcelableArrayList("key_list", (ArrayList<? extends Parcelable>) collectives);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        if(savedState != null) {
            // The saved code is used as an index into values(), so the same constant comes back
            // only where its code equals its ordinal.
            responseState = ResponseSource.values()[savedState.getInt("response_state")];
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen hides the spinner and pauses the fetcher's use case, which
        // UseCaseCache looks up by class.
        hideLoading();
        UseCaseCache.pauseUseCase(MyNetworkCollectivesFetcher.class);
    }

    public CollectiveListAdapter loadAdapter(Bundle savedState) {
        // On a first run with no saved state, collectives is empty and restoreList starts page 1.
        // The adapter is then null, so loadFirstPage builds it. With an adapter already built,
        // only updateState runs on the current size.
        if(collectives == null)
            collectives = new ArrayList<>();
        // CARGA EL LIST STATE...
        restoreList(savedState, collectives);
        if(adapter == null) {
            loadFirstPage();
        } else {
            updateState(collectives.size());
        }
        // DEVUELVE EL ADAPTADOR
        return adapter;
    }

    @Override
    protected void loadPage(int page) {
        // Page 1 starts from restoreList without the progress bar; later pages requested by
        // scrolling show it.
        if(page > 1) showLoading();
        new MyNetworkCollectivesFetcher(context, page).execute();
    }

    @Override
    protected void loadFirstPage() {
        // Despite its name, this only builds the adapter over collectives and a delegate wrapping
        // collectivesSource.
        adapter = new CollectiveListAdapter<>(collectives, new MyNetworkCollectiveDelegate(collectivesSource));
    }

    public void requestPage(int page) {
        loadPage(page);
    }

    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }

    @h
    public void onObtainLinkedOnlsResponse(final Collective.CollectiveList collectiveList) {
        hideLoading();
        // The first response moves NO_RESPONSED to FROM_API; later responses, already FROM_API,
        // call hideLoading a second time.
        switch (responseState) {
            case NO_RESPONSED:
                responseState = ResponseSource.FROM_API;
                break;
            case FROM_API:
                hideLoading();
                break;
            default:break;
        }
        // agregamos los collectives al adaptador y le damos un refresh...
        collectives.addAll(collectiveList.getItems());
        // Pages accumulate: two responses of 10 items leave 20, so updateState(20) hides the
        // placeholder and shows the list.
        adapter.d();

        updateState(collectives.size());
    }

    /**
     * view is cast to CollectivesView; with the CollectivesFragment view, a max of 5 reaches its
     * loadPage(5).
     */
    @h
    public void obtainMaxPages(final MyNetworkCollectivesResponse response){
        ((CollectivesView) view).loadPage(response.getMaxPages());
    }

}
