/*
 * Runs a paged ONL search, either by name or by filters, and feeds the results into a list that
 * the fragment's adapter displays. loadPage sends an OnlSearchClient request. Results come back to
 * onSearchExecuted, which appends them to onls and refreshes the adapter. An empty outcome is
 * shown through the view's no-results or dismiss placeholder. The page limit arrives in
 * obtainMaxPages. onls and adapter are created by SearchOnlResultsFragment and shared with it, and
 * the parameters are saved and restored across recreation.
 */
package com.elrovan.shopper.presentation.screens.explore.search.onls.results;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.search.onl.OnlSearchClient;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.onl.search.OnlSearchCallback;
import com.elrovan.shopper.presentation.screens.explore.search.location.SearchResultsView;
import com.elrovan.shopper.presentation.screens.explore.search.onls.helpers.SearchOnlParams;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;
import com.elrovan.shopper.presentation.shared.adapters.OnlSelectableAdapter;

import java.util.ArrayList;
import java.util.List;

public final class SearchOnlPresenter extends BasePresenter {

    /**
     * Assigned by the fragment in onCreateView. The adapter wraps this same list, so appending
     * here and then notifying updates the screen.
     */
    List<Onl> onls;
    OnlSelectableAdapter adapter;
    /**
     * Handed to the fragment's SearchOnlineDelegate when the adapter is created.
     */
    public OnlSearchCallback searchCallback;

    private SearchOnlParams params;
    /**
     * The last connectivity state that was applied. It starts as true so that only a real change
     * toggles selection.
     */
    private boolean visible = true;

    public SearchOnlPresenter(BaseView view,
                              SearchOnlParams params,
                              OnlSearchCallback searchCallback) {

        super(view);
        this.searchCallback = searchCallback;
        this.params = params;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onSaveState(Bundle outState) {
        outState.putParcelable("key_params", params);
        // The raw cast works because the fragment assigns onls either a new ArrayList or the
        // ArrayList restored from "key_list".
        outState.putParcelableArrayList("key_list", (ArrayList) this.onls);
        super.onSaveState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);
        // Saved parameters replace the ones from the fragment arguments only when the bundle
        // contains them.
        if (savedState != null && savedState.containsKey("key_params"))
            this.params = savedState.getParcelable("key_params");
    }

    @Override
    public void onStart() {
        super.onStart();
        // A restored or already loaded list is not fetched again. Only an empty or unset list
        // starts from page 1.
        if (onls == null || onls.size() == 0) {
            loadPage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        UseCaseCache.pauseUseCase(OnlSearchClient.class);
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        super.onConnectivityChanged(connected);
        // While offline, the adapter's rows are made unselectable. They become selectable again
        // when connectivity returns.
        if (this.visible != connected) {
            this.visible = connected;
            if (this.adapter != null) {
                this.adapter.setSelectable(connected);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }

    ////////////////////////////////////////////// search
    @h
    public void onSearchExecuted(Onl.OnlList onlList) {

        new StringBuilder().append("Retails search response:").append(onlList.size());

        hideLoading();
        // Pages accumulate. Page 2's items are appended after page 1's, so the list is cleared
        // only by reload.
        this.onls.addAll(onlList.getItems());
        this.adapter.notifyDataSetChanged();

        // The list can still be empty only if the first page returned nothing. A name search shows
        // the no-results placeholder with the name and area. A filter search shows the plain
        // placeholder through the helper, which the fragment set to itself.
        if (this.onls.size() == 0) { // no results

            // si es por nombre
            if (this.params.isSearchByName())
                ((SearchResultsView) view).showNoResults(params.getName(), params.getServiceArea());

                // si es por filtro
            else
                view.getHelper().onDismiss();
        }
    }

    @h
    public void obtainMaxPages(Long maxPages) {
        ((SearchResultsView) view).showResultsCount(maxPages.intValue());
    }

    @h
    public void onGetLinkedRequestResponse(Boolean linked) {
        hideLoading();
        // The toast reports whether the link request succeeded.
        if (linked)
            Toasts.showToast(this.context,
                    this.context.getString(R.string.link_request_sended_success),
                    Toast.LENGTH_LONG);
        else
            Toasts.showToast(this.context,
                    this.context.getString(R.string.link_request_sended_error),
                    Toast.LENGTH_LONG);
    }

    /**
     * Shows loading, then sends a name request or a filter request for the given page. Each filter
     * list becomes a list of ids, with null lists sent as empty.
     */
    void loadPage(int page) {

        showLoading();

        // si es por nombre
        if (this.params.isSearchByName())
            OnlSearchClient.create(this.context,
                    page,
                    this.params.getServiceArea(),
                    this.params.getName()).execute();

            // si es por filtro
        else
            OnlSearchClient.createWithFilters(this.context,
                    page,
                    this.params.getServiceArea(),
                    toIdList(this.params.getActivityItemList()),
                    toIdList(this.params.getTypeItemList()),
                    toIdList(this.params.getPsStateItemList())).execute();
    }

    /** Drops the results shown and loads them again from the first page. */
    public void reload() {
        // The list is cleared first so that page 1's results do not land after the old pages in
        // onSearchExecuted.
        onls.clear();
        adapter.notifyDataSetChanged();
        loadPage(1);
    }

    /**
     * Turns filter items into their ids. For example, items with ids 3 and 7 give [3, 7], and a
     * null list gives an empty list.
     */
    private static List<Long> toIdList(final List<SearchFilterItem> items) {
        final List<Long> ids = new ArrayList<>();
        if (items != null) {
            for (final SearchFilterItem item : items)
                ids.add(item.getId());
        }
        return ids;
    }

}
