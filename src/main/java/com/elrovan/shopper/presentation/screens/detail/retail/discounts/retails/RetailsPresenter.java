/*
 * Loads the retails linked to one retail id page by page and feeds them to a RetailListAdapter
 * shared with the fragment's recycler view. onStart loads page 1 when nothing is held yet and
 * otherwise only refreshes the adapter; later pages come through requestPage. Each load shows the
 * loading state and runs a RetailsUseCase, while onObtainCollectivesResponse appends a response's
 * items and obtainMaxPages forwards the page count to the view. The id and the loaded list go into
 * the state bundle, and createAdapter restores the list from there.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.domain.usecases.detail.retail.contributors.fromretails.RetailsUseCase;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.from_retails.RetailDetailFromRetailsResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.adapters.contributors.ContributorRetailsAdapter;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.detail.collective.contributors.ContributorsPresenter;
import com.elrovan.shopper.presentation.shared.adapters.RetailListAdapter;

import java.util.ArrayList;
import java.util.List;

public class RetailsPresenter extends BasePresenter {

    /**
     * Created in createAdapter and handed to the adapter; onObtainCollectivesResponse appends to
     * it in place and then refreshes the adapter.
     */
    public List<Retail> retails;
    public RetailListAdapter adapter;
    public long retailId;
    public RetailItemContract retail;

    public RetailsPresenter(BaseView view, RetailItemContract r, long retailId) {
        super(view);
        this.retail = r;
        this.retailId = retailId;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // For a ContributorsPresenter instance this start neither loads nor refreshes anything.
        if(!(this instanceof ContributorsPresenter)) {
            // A missing or empty list triggers a load of page 1; otherwise the items already held
            // are shown again by refresh.
            if (retails == null || retails.size() == 0) {
                loadPage(1);
            } else
                adapter.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loading indicator is hidden and the RetailsUseCase kind is paused in UseCaseCache
        // while the screen is paused.
        hideLoading();
        UseCaseCache.pauseUseCase(RetailsUseCase.class);
    }

    @Override
    public final void onSaveState(Bundle outstate) {
        outstate.putLong("key_id", retailId);
        // The cast requires retails to be an ArrayList or null.
        outstate.putParcelableArrayList("key_list", (ArrayList<? extends Parcelable>) retails);
        super.onSaveState(outstate);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only the id is restored here; the list is restored in createAdapter.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_id"))
            retailId = savedInstanceState.getLong("key_id");
    }

    public final RetailListAdapter createAdapter(Bundle savedInstanceState) {
        // Builds the adapter only once; later calls, such as on view recreation, return the same
        // adapter and ignore the bundle. The list comes from key_list when the bundle has it and
        // otherwise starts empty.
        if (adapter == null) {
            if(savedInstanceState != null && savedInstanceState.containsKey("key_list")) {
                retails = savedInstanceState.getParcelableArrayList("key_list");
            } else {
                retails = new ArrayList<>();
            }
            adapter = new RetailListAdapter<>(retails
                    , new ContributorRetailsAdapter(retail, isCollective()));
        }

        return adapter;
    }

    /**
     * Entry point for the fragment's page requests.
     */
    public void requestPage(int page) {
        loadPage(page);
    }

    @Override
    @h
    public void onError(AppError error) {
        super.onError(error);
    }

    /**
     * Converts the response's boxed max page count to an int for the view.
     */
    @h
    public void obtainMaxPages(RetailDetailFromRetailsResponse response) {
        ((RetailsView) view).setMaxPages(response.getMaxPages().intValue());
    }

    /**
     * A null or empty item list shows the placeholder through the helper's onDismiss and leaves
     * the list untouched; otherwise the placeholder is hidden and the items are appended, so pages
     * accumulate: page 1 with 10 items and then page 2 with 10 items gives 20 rows.
     */
    @h
    public void onObtainCollectivesResponse(Retail.RetailList response) {
        hideLoading();
        if (response.getItems() == null || response.getItems().size() <= 0) {
            view.getHelper().onDismiss();
            return;
        }
        view.getHelper().onRetry();
        if (retails == null) {
            retails = new ArrayList<>();
        }
        this.retails.addAll(response.getItems());
        adapter.refresh();
    }

    /**
     * Loading is shown before the use case runs; it is hidden in onObtainCollectivesResponse and
     * in onPause.
     */
    protected void loadPage(int page) {
        showLoading();
        RetailsUseCase r = new RetailsUseCase(context, retailId, page);
        r.execute();
    }

    /**
     * Passed to ContributorRetailsAdapter when the adapter is built; subclasses can override it to
     * return true.
     */
    protected boolean isCollective() {
        return false;
    }
}
