/*
 * Shows the collectives tab as an endless list, with a progress bar and a placeholder for the
 * empty case. The fragment serves as its presenter's view, list-state target, callback and
 * placeholder helper. a(Bundle) builds a CollectivesPresenter around it, and a(View, Bundle) asks
 * that presenter for the adapter. Scroll requests reach requestPage through onLoadPage, and the
 * max page count comes back through loadPage. The context-taking a supplies a default item action
 * when newInstance gave none.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.collectives;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.a.f_2;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elrovan.shopper.mynetwork.collectives.MyNetworkCollectivesCallback;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.helpers.PlaceholderViews.PlaceholderCallback;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.collective.nav.CollectiveNavigator;
import com.elrovan.shopper.presentation.mynetwork.collective.CollectiveItemContract;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

public final class CollectivesFragment extends BaseFragment implements MyNetworkCollectivesCallback, PlaceholderCallback, CollectivesView, ListActions, PageLoadListener {

    public interface Host
    {
    }

    private CollectiveItemContract collectivesSource;

    private ProgressBar progressBar;
    private EndlessRecyclerView recyclerView;
    private Host host;

    private LinearLayoutManager layoutManager;

    /**
     * collectivesSource is set here. A fragment that the system re-creates through the empty
     * constructor gets it from its activity in onAttach.
     */
    public static CollectivesFragment newInstance(CollectiveItemContract source) {
        CollectivesFragment fragment = new CollectivesFragment();
        fragment.collectivesSource = source;
        return fragment;
    }

    public CollectivesFragment() {
        // Required empty public constructor
    }


    @Override
    public void a(Bundle savedInstanceState) {
        // activity is simply this under the ListActions type, so the presenter gets this fragment
        // as view, callback and stateView. The presenter takes collectivesSource as it is at this
        // point; assigning the field later does not reach it.
        final ListActions activity = this;
        // INIT VIEW LOGIC
        initPresenter(new CollectivesPresenter(this, collectivesSource, this, activity));
        setHelper(this);

        super.a(savedInstanceState);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_network_page_collectives, container, false);

        progressBar = view.findViewById(R.id.loading_view);
        recyclerView = view.findViewById(R.id.my_network_collectives_list);

        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // The layout manager and endless mode are set before the adapter is attached.
        layoutManager = new LinearLayoutManager(g());
        recyclerView.setLayoutManager(layoutManager);
        // PAGE_SIZE comes from the page_size_in_my_network integer resource. With this as
        // listener, onLoadPage and onLastPageReached arrive here.
        final int PAGE_SIZE = i().getInteger(R.integer.page_size_in_my_network);
        recyclerView.enableEndless(PAGE_SIZE, this);
        // The cast holds because a(Bundle) installed a CollectivesPresenter. Passing
        // savedInstanceState lets it restore items saved under key_list instead of fetching page
        // 1.
        recyclerView.setAdapter(((CollectivesPresenter) getPresenter()).loadAdapter(savedInstanceState));
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Only a missing source is replaced. The fallback casts context to f_2 when the lambda
        // runs, not now, so a wrong context type fails only at that later call.
        if (collectivesSource == null) {
            collectivesSource = collective -> CollectiveNavigator.openCollectiveDetail((f_2) context, collective);
        }
        // When the context is not a Host, host stays null.
        if(context instanceof Host) {
            host = (Host) context;
        } else {
            new StringBuilder()
                    .append("Error: ").append(getClass().getName())
                    .append(" Activity not implements ")
                    .append(Host.class.getName());
        }
    }

    @Override
    public String getScreenName() {
        return "My Network Collectives";
    }

    @Override
    public void setConnected(Context context, boolean isConnected) {
        super.setConnected(context, isConnected);
    }

    @Override
    public void loadPage(int page) {
        // page here is the total page count from obtainMaxPages; a value of 5 caps the endless
        // recycler at 5 pages.
        recyclerView.setMaxPages(page);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideListLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void hideEmpty() {
        // Makes the list visible again after showEmpty or onDismiss set it to GONE. updateState
        // calls this after onRetry when there are items.
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Requests for further pages from endless scrolling go through requestPage, because loadPage is
     * protected.
     */
    @Override
    public void onLoadPage(int page) {
        ((CollectivesPresenter) getPresenter()).requestPage(page);
    }

    @Override
    public void onLastPageReached() {
        // IGNORE
    }

    @Override
    public void onDismiss() {
        // The list is hidden, and the collective placeholder with its title and description
        // strings is put into q() cast to ViewGroup. onRetry removes the placeholder but leaves
        // list visibility to hideEmpty.
        recyclerView.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) q(), g(),
                b(R.string.placeholder_my_network_collectives),
                b(R.string.placeholder_my_network_collectives_description),
                PlaceholderViews.PlaceholderType.COLLECTIVE
        );
    }

    @Override
    public void onRetry() {
        PlaceholderViews.hidePlaceholder((ViewGroup) q());
    }

}
