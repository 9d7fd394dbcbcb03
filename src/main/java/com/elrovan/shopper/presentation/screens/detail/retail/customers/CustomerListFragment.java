/*
 * Shows an endless, paged list for one retail under a toolbar whose up button goes back to the
 * host, with a placeholder that can replace the list. newInstance puts the retail id into a Bundle
 * and keeps the given RetailItemContract in a field. a(Bundle) reads the id back from f() and
 * builds a CustomerListPresenter around both before calling super.a. The view-creating a(...) asks
 * that presenter for the adapter and turns on endless loading, so each page request from the list
 * returns through onLoadPage to the presenter's loadPage.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.customers;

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
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails.RetailsView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

public final class CustomerListFragment extends BaseFragment
        implements PlaceholderViews.PlaceholderCallback,
        RetailsView, PageLoadListener {

    /**
     * Assigned directly by newInstance, not through the arguments Bundle; only retailId travels in
     * the Bundle.
     */
    public RetailItemContract presenter;
    /**
     * Package-private so NavigateUpClickListener can call it; it stays null unless the host passed
     * to a(Context) implements Listener.
     */
    Listener listener;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerView customerList;

    public static CustomerListFragment newInstance(RetailItemContract presenter, long retailId) {
        Bundle arguments = new Bundle();
        arguments.putLong("retail_id", retailId);
        CustomerListFragment fragment = new CustomerListFragment();
        fragment.e(arguments);
        fragment.presenter = presenter;
        return fragment;
    }

    @Override public final String getScreenName() {
        return "Retail Detail / Loyalty / Retails";
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        // Stays 0 when f() returns null.
        long retailId = 0;
        Bundle arguments = f();
        if (arguments != null) {
            retailId = arguments.getLong("retail_id");
        }
        // The presenter has to exist before super.a and before the view-creating a(...), which
        // casts getPresenter() to CustomerListPresenter to get the adapter and load pages.
        initPresenter(new CustomerListPresenter(this, presenter, retailId));
        setHelper(this);
        super.a(savedInstanceState);
    }

    @Override public final View a(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_detail_customer_list,
                container, false);

        customerList = (EndlessRecyclerView) rootView
                .findViewById(R.id.customer_detail_list);
        layoutManager = new LinearLayoutManager(g());
        customerList.setLayoutManager(layoutManager);

        // The page size is an integer resource; enableEndless gets it together with this fragment
        // as the PageLoadListener, so page requests come back through onLoadPage.
        int pageSize = i().getInteger(R.integer.page_size_in_detail_lists);
        customerList.enableEndless(pageSize, this);
        // The presenter builds the adapter and is handed savedInstanceState for it.
        customerList.setAdapter(((CustomerListPresenter) getPresenter()).createAdapter(savedInstanceState));

        //region ACTION BAR
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        ToolbarHost toolbarHost = ToolbarHostFactory.createFromToolbar(toolbar,
                (f_2) h());
        // From here on toolbar is the one the host returns, and the navigation listener is
        // attached to that one.
        toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(b(R.string.retails),
                true);
        toolbarHost.setNavigationClickListener(toolbar,
                NavigateUpClickListener.create(this));
        //endregion

        return rootView;
    }

    /**
     * Needs customerList, so it only works after the view has been created.
     */
    @Override public final void setMaxPages(int maxPages) {
        customerList.setMaxPages(maxPages);
    }

    /**
     * Nothing happens when the list reports its last page.
     */
    @Override public final void onLastPageReached() {
    }

    @Override public final void onLoadPage(int page) {
        ((CustomerListPresenter) getPresenter()).loadPage(page);
    }

    @Override public final void a(Context context) {
        super.a(context);
        if (context instanceof Listener) {
            listener = (Listener) context;
        } else {
            new StringBuilder().append("Error: ")
                    .append(getClass().getName()).append(" - Activity not implements ")
                    .append(Listener.class.getName());
        }
    }

    /**
     * Hides the list and shows a retail placeholder with a title and message inside the ViewGroup
     * cast from q(); onRetry reverses exactly these two steps.
     */
    @Override public final void onDismiss() {
        customerList.setVisibility(View.GONE);

        PlaceholderViews.showPlaceholder((ViewGroup) q(), g(),
                b(R.string.placeholder_retail_detail_loyalty_retails),
                b(R.string.placeholder_retail_detail_loyalty_retails_message),
                PlaceholderViews.PlaceholderType.RETAIL);
    }

    @Override public final void onRetry() {
        PlaceholderViews.hidePlaceholder((ViewGroup) q());
        customerList.setVisibility(View.VISIBLE);
    }

    public interface Listener {
        boolean onNavigateUp();
    }
}
