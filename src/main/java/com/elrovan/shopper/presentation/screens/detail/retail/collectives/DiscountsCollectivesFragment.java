/*
 * Hosts the paged collectives list for one retail. It creates a CollectivesPresenter from the
 * retail id in its arguments and sets up an EndlessRecyclerView whose page requests go back to the
 * presenter. It hides or shows a placeholder when the presenter reports an empty or non-empty
 * response. The presenter owns the adapter and item list: this fragment creates them on the first
 * onCreateView, from saved state when present, and reattaches them on later view rebuilds. The
 * toolbar navigation click reaches the host activity through the DiscountsCollectivesListener set
 * in onAttach.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.collectives;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.collective.list.CollectiveItemContract;
import com.elrovan.shopper.presentation.adapters.contributors.ContributorCollectivesAdapter;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.adapters.CollectiveListAdapter;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

import java.util.ArrayList;

public final class DiscountsCollectivesFragment
        extends BaseFragment
        implements
        PlaceholderViews.PlaceholderCallback,
        CollectivesView,
        PageLoadListener {
    /**
     * A plain field, not part of the arguments bundle; onCreate hands it to the presenter.
     */
    public CollectiveItemContract contract;
    /**
     * Set in onAttach only when the host context implements the interface, otherwise left null;
     * the toolbar navigation click calls through it.
     */
    DiscountsCollectivesListener listener;
    private EndlessRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    public final String getScreenName() {
        return "Retail Detail / Discounts / Collectives";
    }

    public static DiscountsCollectivesFragment newInstance(CollectiveItemContract contract,
            long retailId) {
        // Only the retail id goes into the arguments bundle; the contract is assigned directly to
        // the new instance.
        Bundle args = new Bundle();
        args.putLong("retail_id", retailId);
        DiscountsCollectivesFragment fragment = new DiscountsCollectivesFragment();
        fragment.setArguments(args);
        fragment.contract = contract;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        long retailId;
        Bundle args = this.getArguments();
        // Without arguments the presenter gets a retail id of 0.
        if (args != null) {
            retailId = getArguments().getLong("retail_id");
        } else {
            retailId = 0;
        }
        // The helper is this fragment itself, so the presenter's view.getHelper().onRetry() and
        // onDismiss() land on the methods below. Both presenter and helper are set before
        // super.onCreate runs.
        this.initPresenter(new CollectivesPresenter(this, contract, retailId));
        this.setHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_detail_customer_list, container, false);
        recyclerView = ((EndlessRecyclerView) view.findViewById(
                R.id.customer_detail_list));
        layoutManager = new LinearLayoutManager(this.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The page size comes from an integer resource and is passed with this fragment as the
        // PageLoadListener, so the endless view calls back onLoadPage and onLastPageReached here.
        int pageSize = getResources().getInteger(
                R.integer.page_size_in_detail_lists);
        recyclerView.enableEndless(pageSize, this);
        // The presenter keeps the adapter; it is built once, restoring saved items if present
        CollectivesPresenter presenter = (CollectivesPresenter) getPresenter();
        if (presenter.adapter == null) {
            // A new presenter has a null adapter, so the "key_list" saved by the presenter's
            // onSaveState becomes the list. On a first start an empty list is used instead, and
            // the presenter's onStart then loads page 1.
            if (savedInstanceState != null && savedInstanceState.containsKey("key_list")) {
                presenter.collectives = savedInstanceState.getParcelableArrayList("key_list");
            } else {
                presenter.collectives = new ArrayList<>();
            }
            // The adapter is given the presenter's own list object, so items the presenter appends
            // appear after a refresh.
            presenter.adapter = new CollectiveListAdapter<>(presenter.collectives,
                    new ContributorCollectivesAdapter(presenter.contract));
        }
        recyclerView.setAdapter(presenter.adapter);
        Toolbar toolbar = (Toolbar) view.findViewById(
                R.id.toolbar);
        final ToolbarHost toolbarHost =
                ToolbarHostFactory.createFromToolbar(toolbar, (f_2) this.getActivity());
        Toolbar hostToolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(getString(
                R.string.collectives),
                true);
        // The navigation icon click goes to the host activity's onRetryRequested through the
        // listener set in onAttach.
        toolbarHost.setNavigationClickListener(hostToolbar,
                RetryClickListener.create(this));
        return view;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof DiscountsCollectivesListener) {
            this.listener = (DiscountsCollectivesListener) context;
        } else {
            new StringBuilder("Error: ").append(this.getClass().getName())
                    .append(" - Activity not implements ")
                    .append(DiscountsCollectivesListener.class.getName());
        }
    }

    @Override
    public final void setMaxPages(int maxPages) {
        // Forwards the count delivered by the presenter's obtainMaxPages to the endless view.
        this.recyclerView.setMaxPages(maxPages);
    }

    @Override
    public final void onLoadPage(int pageNumber) {
        ((CollectivesPresenter) this.getPresenter()).loadPage(pageNumber);
    }

    @Override
    public final void onLastPageReached() {
    }

    @Override
    public final void onDismiss() {
        recyclerView.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) this.getView(),
                this.getContext(),
                this.getString(
                        R.string.placeholder_retail_detail_discounts_collectives),
                this.getString(
                        R.string.placeholder_retail_detail_discounts_collectives_message),
                PlaceholderViews.PlaceholderType.COLLECTIVE);
    }

    @Override
    public final void onRetry() {
        // Called on every response with items; removes the placeholder from the root view and
        // shows the list again.
        PlaceholderViews.hidePlaceholder((ViewGroup) this.getView());
        recyclerView.setVisibility(View.VISIBLE);
    }

    /*

    EVENTS AND CALLBACKS

     */

    public interface DiscountsCollectivesListener {
        /**
         * Implemented by the host activity; called from the toolbar navigation click through
         * RetryClickListener.
         */
        void onRetryRequested();
    }


}
