/*
 * Runs paged collective searches and keeps the result list that the fragment's adapter displays.
 * onStart loads page 1 when no results are held. loadPage picks one of four CollectiveSearchLoader
 * factories, choosing between search by name or by filter ids and between search in a city or
 * around coordinates. onSearchExecuted appends each page, and an empty total leads to a no-results
 * or dismiss placeholder. params and the list are saved in onSaveState; params is restored here
 * and the list by the fragment. onPause pauses the search loader, and connectivity changes switch
 * whether adapter items can be selected.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives.results;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.collectives.search.CollectiveSearchLoader;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.collective.search.CollectiveSearchCallback;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.search.collectives.helpers.SearchCollectiveParams;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchResultsView;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.shared.adapters.CollectiveSelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SearchCollectiveResultsPresenter extends BasePresenter {

    // Internal state
    private SearchCollectiveParams params;

    /**
     * Handed by the fragment to the adapter's SearchCollectiveDelegate.
     */
    public CollectiveSearchCallback searchCallback;

    /**
     * The last connectivity state applied to the adapter; it starts true, so a first report of
     * being online changes nothing.
     */
    private boolean visible = true;

    /**
     * Built by the fragment in onCreateView around the same collectives list, so appending to or
     * clearing collectives here is what the adapter shows after refreshItems.
     */
    CollectiveSelectableAdapter adapter;
    List<Collective> collectives;

    public SearchCollectiveResultsPresenter(BaseView view, SearchCollectiveParams params,CollectiveSearchCallback searchCallback) {
        super(view);
        this.searchCallback = searchCallback;
        this.params = params;
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    @Override
    public final void onSaveState(Bundle outState){
        outState.putParcelable("key_params", params);
        // The cast holds because the fragment only assigns an ArrayList, either new or from
        // getParcelableArrayList.
        outState.putParcelableArrayList("key_list", (ArrayList)collectives);
        super.onSaveState(outState);
    }

    @Override
    public final void onActivityCreated(Bundle savedState){
        super.onActivityCreated(savedState);
        // Saved params take the place of the ones from the constructor.
        if(savedState != null && savedState.containsKey("key_params")){
            params = savedState.getParcelable("key_params");
        }
    }

    @Override
    public final void onStart(){
        super.onStart();
        // A restored or already filled list is not fetched again; a null list, from before
        // onCreateView ran, also triggers the load.
        if(collectives == null || collectives.size() == 0){
            loadPage(1);
        }
    }

    @Override
    public final void onPause(){
        super.onPause();
        UseCaseCache.pauseUseCase(CollectiveSearchLoader.class);
    }

    @Override
    public final void onConnectivityChanged(boolean isOnline) {
        super.onConnectivityChanged(isOnline);
        // Acts only on a change: going offline from true sets false and makes the adapter items
        // unselectable, and a second offline report does nothing.
        if (visible != isOnline) {
            visible = isOnline;

            if (adapter != null) {
                adapter.setSelectable(isOnline);
                adapter.refreshItems();
            }
        }
    }

    @h
    @Override
    public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    public final void onSearchExecuted(Collective.CollectiveList result) {

        StringBuilder sb = new StringBuilder();
        sb.append("Retails search response:").append(result.size());
        hideLoading();
        // Appends, so each page adds to the results already shown; only refreshResults clears the
        // list first.
        collectives.addAll(result.getItems());
        adapter.refreshItems();


        // The list can only be empty here when no page has returned items; a search by name gets
        // the feedback placeholder with the name and location, and any other search gets the
        // dismiss placeholder.
        if (collectives.size() == 0) {
            if (params.isSearchByName()) {
                ((SearchResultsView) view).showNoResults(params.getName(), params.getLocation());
            } else {
                view.getHelper().onDismiss();
            }
        }

    }

    @h
    public final void obtainMaxPages(Long maxPages) {
        ((SearchResultsView) view).showResultsCount(maxPages.intValue());
    }

    @h
    public final void onGetLinkedRequestResponse(Boolean linked){
        hideLoading();
        // The toast text depends on whether the link request succeeded.
        if(linked) {
            Toasts.showToast(context, context.getString(R.string.link_request_sended_success), Toast.LENGTH_LONG);
        }
        else {
            Toasts.showToast(context, context.getString(R.string.link_request_sended_error), Toast.LENGTH_LONG);
        }
    }

    /**
     * Chooses a loader by the two flags: by name in a city uses the location, by name elsewhere
     * uses the coordinates and the radius in km from resources, and the two id variants do the
     * same with the type and activity ids; for example, a search not by name and not in a city
     * uses createForCoordinatesAndIds.
     */
    final void loadPage(int page){
        showLoading();
        if (params.isSearchByName()) {
            if (params.isSearchInCity()) {
                CollectiveSearchLoader.createForLocation(context, params.getLocation(), params.getName(), page).execute();
            } else {
                CollectiveSearchLoader.createForCoordinates(
                        context,
                        params.getLatitude(),
                        params.getLongitude(),
                        context.getResources().getInteger(R.integer.search_collective_radius_location_in_km),
                        params.getName(),
                        page).execute();
            }
        } else {

            if (params.isSearchInCity()) {
                CollectiveSearchLoader.createForIds(
                        context,
                        toIds(params.getTypeItemList()),
                        toIds(params.getActivityItemList()),
                        params.getLocation(), page).execute();
            } else {
                CollectiveSearchLoader.createForCoordinatesAndIds(
                        context,
                        params.getLatitude(),
                        params.getLongitude(),
                        context.getResources().getInteger(R.integer.search_collective_radius_location_in_km),
                        toIds(params.getActivityItemList()),
                        toIds(params.getTypeItemList()), page).execute();
            }
        }
    }

    /** Drops the results shown and loads them again from the first page. */
    public final void refreshResults() {
        collectives.clear();
        adapter.refreshItems();
        loadPage(1);
    }

    /**
     * Collects each item's id in list order; an empty filter list gives an empty id list.
     */
    private static List<Long> toIds(List<SearchFilterItem> items) {
        List<Long> l = new ArrayList<>();
        for (SearchFilterItem i : items) {
            l.add(i.getId());
        }
        return l;
    }

}
