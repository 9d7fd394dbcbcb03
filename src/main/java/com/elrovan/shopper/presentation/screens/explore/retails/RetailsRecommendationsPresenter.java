/*
 * Keeps the paged list of retail recommendations for the explore screen. loadPage readies the
 * items list and executes a RecommendationsPresenter request. The annotated callbacks append each
 * returned page, send the maximum page count to the view and refresh it, and a link request result
 * is reported as a long toast. items exists before any request, is saved under "key_list" and is
 * refilled through restoreList. The fragment's adapter is built over this same list object.
 */
package com.elrovan.shopper.presentation.screens.explore.retails;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.presenters.recommendations.RecommendationsPresenter;
import com.elrovan.model.client.api_jones.recommendations.responses.retails.RecommendationRetailsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsPresenterBase;
import com.elrovan.shopper.presentation.screens.explore.recommendations.RecommendationsView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public final class RetailsRecommendationsPresenter extends RecommendationsPresenterBase {

    /**
     * Package-private so the fragment's createAdapter can pass this very object to its adapter.
     * Every assignment in the shown code creates a new ArrayList, and page 1 clears it in place
     * instead of replacing it.
     */
    List<Retail> items;
    private boolean wasConnected = true;

    public RetailsRecommendationsPresenter(BaseView pageView, ListActions listActions) {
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
            // Skips the request; the empty list is handed to restoreList in onActivityCreated.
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
        return (items != null) ? items.size() : 0;
    }

    @Override
    public void onDestroy() {
        // Pauses the use case keyed by RecommendationsPresenter, the same class loadPage executes,
        // before the base teardown.
        UseCaseCache.pauseUseCase(RecommendationsPresenter.class);
        super.onDestroy();
    }

    @Override
    public void onSaveState(Bundle activityState) {
        super.onSaveState(activityState);
        if (items != null) {
            // The cast is valid because this class only ever stores an ArrayList in items.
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
     * Lets the fragment's onLoadPage reach the protected loadPage.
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
    public void onObtainRecomendationsResponse(Retail.RetailList retailList) {
        onCancelRequest();
        List<Retail> retailResponses = retailList.getItems();
        // Only loadPage(1) clears the list, so pages accumulate: 10 items from page 1 plus 10 from
        // page 2 leave 20, and updateEmptyState gets 20.
        items.addAll(retailResponses);

        RecommendationsView pageView = (RecommendationsView) this.view;
        pageView.notifyDataChanged();
        updateEmptyState(items.size());
    }

    @h
    public void obtainMaxPages(RecommendationRetailsResponse retailsResponse) {
        RecommendationsView pageView = (RecommendationsView) this.view;
        pageView.setPage(retailsResponse.getMaxPages());
    }

    @Override
    @h
    public void onGetLinkedRequestResponse(Boolean isSuccess) {
        // The progress indicator is hidden before either toast. isSuccess is unboxed by the if, so
        // it must not be null.
        hideProgress();
        if (isSuccess) {
            Toasts.showToast(context, context.getString(R.string.link_request_sended_success), Toast.LENGTH_LONG);
        } else {
            Toasts.showToast(context, context.getString(R.string.link_request_sended_error), Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void loadPage(int page) {
        // Later pages use the paging indicator, the first page the full loading view
        if (page > 1) {
            showLoading();
        } else {
            pageView.showLoading();
        }
        // The list is ready before the request runs, so the response's addAll has a target.
        if (items == null) {
            items = new ArrayList<>();
        } else if (page == 1) {
            items.clear();
        }
        new RecommendationsPresenter(context, page).execute();
    }
}
