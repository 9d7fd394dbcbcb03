/*
 * Keeps the paged list of Onl recommendations for the explore screen. loadPage prepares the items
 * list and starts a RecommendationsLoader. The annotated callbacks then append each returned page,
 * pass the maximum page count to the view and refresh it. items exists before any page request, is
 * saved under "key_list" in onSaveState and is refilled through restoreList. The fragment's
 * adapter is built over this same list object.
 */
package com.elrovan.shopper.presentation.screens.explore.onls;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.recommendations.RecommendationsLoader;
import com.elrovan.model.client.api_jones.recommendations.responses.onls.RecommendationOnlsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsPresenterBase;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public final class OnlsRecommendationsPresenter extends RecommendationsPresenterBase {

    /**
     * Package-private so the fragment's createAdapter can hand this same object to its adapter. In
     * the shown code it is only ever assigned a new ArrayList, and page 1 clears it in place
     * rather than replacing it.
     */
    List<Onl> items;
    private boolean wasConnected = true;

    public OnlsRecommendationsPresenter(BaseView pageView, ListActions listActions) {
        super(pageView, listActions);
    }

    @Override
    public void onCreate(Context context, Bundle savedInstance) {
        super.onCreate(context, savedInstance);
        // The first page is requested as soon as the presenter is created, unless a saved list
        // will be restored. Either way the list the adapter reads exists from here on.
        if (!hasSavedItems(savedInstance)) {
            loadPage(1);
        } else {
            // No request is made on this path; the list stays empty until onActivityCreated passes
            // it to restoreList.
            items = new ArrayList<>();
        }
    }

    @Override
    public void onActivityCreated(Bundle activityState) {
        super.onActivityCreated(activityState);
        if (items == null) {
            items = new ArrayList<>();
        }

        restoreList(activityState, items);
    }

    @Override
    protected int getItemCount() {
        // Null-safe, so the count reads 0 if asked before any list exists.
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onDestroy() {
        // Pauses the use case keyed by RecommendationsLoader, the same class loadPage executes,
        // before the base teardown runs.
        UseCaseCache.pauseUseCase(RecommendationsLoader.class);
        super.onDestroy();
    }

    @Override
    public void onSaveState(Bundle activityState) {
        super.onSaveState(activityState);
        if (items != null) {
            // The cast holds because every assignment to items in this class creates an ArrayList.
            activityState.putParcelableArrayList("key_list", (ArrayList<? extends Parcelable>) items);
        }
    }

    @Override
    public void onConnectivityChanged(boolean connected) {
        super.onConnectivityChanged(connected);
        // Acts only when the flag changes. wasConnected starts as true, so a first call with true does
        // nothing, and a call with false stores it and calls setRefreshing(false).
        if (wasConnected != connected) {
            wasConnected = connected;
            RecommendationsView pageView = (RecommendationsView) this.view;
            pageView.setRefreshing(connected);
        }
    }

    /**
     * Public entry for the fragment's onLoadPage, since loadPage itself is protected.
     */
    public void requestPage(int page) {
        loadPage(page);
    }

    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }

    @h
    public void onObtainRecomendationsResponse(Onl.OnlList onlList) {
        onCancelRequest();
        List<Onl> onlResponses = onlList.getItems();
        // Pages accumulate, because only loadPage(1) clears the list: a first page of 10 and a
        // second of 10 leave 20 items, and updateEmptyState receives 20.
        items.addAll(onlResponses);

        RecommendationsView pageView = (RecommendationsView) this.view;
        pageView.notifyDataChanged();
        updateEmptyState(items.size());
    }

    @h
    public void obtainMaxPages(RecommendationOnlsResponse onlsResponse) {
        RecommendationsView pageView = (RecommendationsView) this.view;
        // The fragment forwards this count to its EndlessRecyclerView as the maximum page.
        pageView.setPage(onlsResponse.getMaxPages());
    }

    @Override
    @h
    public void onGetLinkedRequestResponse(Boolean isSuccess) {
        super.onGetLinkedRequestResponse(isSuccess);
    }

    @Override
    protected void loadPage(int page) {
        // Later pages use the paging indicator, the first page the full loading view
        if (page > 1) {
            showLoading();
        } else {
            pageView.showLoading();
        }
        // The list is made ready before the request starts, so the response handler's addAll
        // always has a list to fill.
        if (items == null) {
            items = new ArrayList<>();
        } else if (page == 1) {
            items.clear();
        }
        new RecommendationsLoader(context, page).execute();
    }
}
