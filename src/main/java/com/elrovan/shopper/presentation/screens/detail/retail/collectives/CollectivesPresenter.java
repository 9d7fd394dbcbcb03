/*
 * Drives a paged list of collectives for one retail id. loadPage shows the loading indicator and
 * fires a CollectivesFetchRequest. Results arrive through the annotated callbacks, which append
 * items to the shared collectives list and refresh the adapter. The adapter and list are package
 * fields that the fragment creates in onCreateView, so the adapter renders the same list object
 * the presenter appends to. The max page count comes in a separate response and is forwarded to
 * the view for endless scrolling. The retail id and the accumulated items are written to the saved
 * state, and only the id is read back here.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.collectives;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.loader.collectives.CollectivesFetchRequest;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.model.client.api_jones.detail.responses.retail.contributors.collectives.RetailDetailCollectivesResponse;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.presentation.collective.list.CollectiveItemContract;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.adapters.CollectiveListAdapter;

import java.util.ArrayList;
import java.util.List;

public final class CollectivesPresenter
        extends BasePresenter {
    CollectiveListAdapter adapter;
    List<Collective> collectives;
    public CollectiveItemContract contract;
    private long retailId;

    public CollectivesPresenter(BaseView view,
            CollectiveItemContract contract,
            long retailId) {
        super(view);
        this.contract = contract;
        this.retailId = retailId;
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When the screen returns with items already held, only the adapter is redrawn. A null or
        // empty list requests the first page instead; pages are numbered from 1.
        if (collectives != null && collectives.size() != 0) {
            this.adapter.refresh();
        } else {
            this.loadPage(1);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.hideLoading();
        // Hides the loading indicator first, then asks UseCaseCache to pause the fetch request
        // class while the screen is paused.
        UseCaseCache.pauseUseCase(CollectivesFetchRequest.class);
    }

    @Override
    public final void onSaveState(Bundle outState) {
        outState.putLong("key_id", retailId);
        // The cast needs collectives to be an ArrayList or null. The fragment reads this same
        // "key_list" entry back in onCreateView to rebuild the adapter.
        outState.putParcelableArrayList("key_list", (ArrayList) collectives);
        super.onSaveState(outState);
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Only the id is restored here; the saved items are picked up by the fragment when it
        // builds the adapter.
        if (savedInstanceState != null && savedInstanceState.containsKey("key_id")) {
            Long idFromBundle = savedInstanceState.getLong("key_id");
            this.retailId = idFromBundle;
        }
    }

    /*

    EVENTS AND CALLBACKS

     */

    @Override
    @h
    public final void onError(AppError error) {
        super.onError(error);
    }

    @h
    public final void obtainMaxPages(RetailDetailCollectivesResponse response) {
        ((CollectivesView) this.view).setMaxPages(response.getMaxPages());
    }

    @h
    public final void onObtainCollectivesResponse(Collective.CollectiveList response) {
        this.hideLoading();
        // A response with items hides the placeholder through the helper's onRetry and appends
        // them. A null or empty response shows the placeholder through onDismiss and leaves the
        // held list unchanged.
        if (response.getItems() != null && response.getItems().size() > 0) {
            this.view.getHelper().onRetry();
            if (this.collectives == null) {
                this.collectives = new ArrayList<>();
            }
            // Items accumulate across pages: each page is appended after the earlier ones, with no
            // de-duplication.
            this.collectives.addAll(response.getItems());
            this.adapter.refresh();
        } else {
            this.view.getHelper().onDismiss();
        }
    }

    /**
     * Called for page 1 from onStart and for later pages from the fragment's endless-scroll
     * callback. The fetch uses the context set by attach and the current retail id.
     */
    final void loadPage(int pageToLoad) {
        this.showLoading();
        new CollectivesFetchRequest(context, retailId, pageToLoad).execute();
    }


}
