/*
 * Loads pages of Onl entries through MyNetworkDonationsFetcher and keeps them in one list shared
 * with the OnlListAdapter it creates. On start it loads page 1 when the list is null or empty;
 * otherwise it only refreshes the adapter. Results arrive in two handlers:
 * onObtainLinkedOnlsResponse appends the items, and obtainMaxPages forwards the page count to the
 * view. The list is saved under "key_list" and read back when the adapter is first created, and
 * createAdapter must have run before any response arrives, since the response handler appends to
 * onls.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl;

import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.shopper.mynetwork.donations.MyNetworkDonationsFetcher;
import com.elrovan.model.client.api_jones.my_network.responses.donations.MyNetworkDonationsResponse;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.shared.ListActions;

import java.util.ArrayList;
import java.util.List;

public final class SelectOnlPresenter extends BasePresenter implements OnlListAdapter.ItemSelectionListener {
    private OnlListAdapter adapter;
    private ListActions listActions;

    public SelectOnlPresenter(BaseView view, ListActions innerView) {
        super(view);
        this.listActions = innerView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // A non-empty list, such as one restored from saved state, is only redrawn. A null or
        // empty list triggers a load of page 1.
        if (onls != null && onls.size() > 0) {
            this.adapter.notifyDataSetChanged();
        } else {
            loadPage(1);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        hideLoading();
        UseCaseCache.pauseUseCase(MyNetworkDonationsFetcher.class);
    }

    @Override
    public void onSaveState(Bundle saveState) {
        super.onSaveState(saveState);

        // The cast relies on onls being an ArrayList; createAdapter assigns it only from new
        // ArrayList or from getParcelableArrayList.
        saveState.putParcelableArrayList("key_list", (ArrayList<Onl>) onls);
    }

    @h
    public void onObtainLinkedOnlsResponse(Onl.OnlList response) {
        hideLoading();
        SelectOnlView innerView = (SelectOnlView) view;

        // Items are appended, not replaced, so page 2's rows follow page 1's. A null or empty item
        // list goes to the helper's onDismiss instead.
        if (response.getItems() != null && response.getItems().size() > 0) {
            innerView.getHelper().onRetry();
            listActions.hideLoading();
            listActions.hideEmpty();

            this.onls.addAll(response.getItems());
            adapter.notifyDataSetChanged();
        } else {
            innerView.getHelper().onDismiss();
        }
    }

    @h
    public void obtainMaxPages(MyNetworkDonationsResponse response) {
        SelectOnlView innerView = (SelectOnlView) view;

        innerView.loadPage(response.getMaxPages());
    }

    @Override
    public void onItemSelected(int index) {
        SelectOnlView innerView = (SelectOnlView) view;

        innerView.onOnlClicked(index);
    }


    protected List<Onl> onls;
    /**
     * Builds the adapter only once. Later calls return the same adapter and ignore
     * savedInstanceState, so the list survives view recreation for as long as this presenter
     * lives.
     */
    public OnlListAdapter createAdapter(Bundle savedInstanceState) {
        if (this.adapter == null) {
            if (savedInstanceState != null && savedInstanceState.containsKey("key_list")) {
                this.onls = savedInstanceState.getParcelableArrayList("key_list");
            } else {
                this.onls = new ArrayList<>();
            }

            this.adapter = new OnlListAdapter(this.onls, this);
        }

        return this.adapter;
    }

    public Onl getOnl(int position) {
        return this.onls.get(position);
    }

    void loadPage(int pageToLoad) {
        // Page 1 uses the list's own loading state and hides the list container. For example, page
        // 3 uses the presenter's showLoading and leaves the container showing, so rows already
        // loaded stay visible.
        if (pageToLoad > 1) {
            showLoading();
        } else {
            listActions.showLoading();
            listActions.showEmpty();
        }

        new MyNetworkDonationsFetcher(context, pageToLoad).execute();
    }
}
