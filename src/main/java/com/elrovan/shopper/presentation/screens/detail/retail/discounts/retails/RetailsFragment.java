/*
 * Shows a paged list of retails tied to one retail id, with a placeholder when a page comes back
 * empty. newInstance keeps the id in the arguments but the RetailItemContract only in a field, and
 * onCreate hands both to a RetailsPresenter and registers this fragment as its placeholder helper.
 * onCreateView sets up an endless recycler view whose page requests go to the presenter's
 * requestPage and whose adapter the presenter builds, possibly from saved state. The presenter
 * calls back setMaxPages, onDismiss and onRetry to limit paging and swap between the list and the
 * placeholder.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.helpers.toolbar.ToolbarHostFactory;
import com.elrovan.shopper.presentation.retail.list.RetailItemContract;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

public final class RetailsFragment extends BaseFragment implements PlaceholderViews.PlaceholderCallback
        , RetailsView, PageLoadListener {

    /**
     * Lives only in this field, not in the arguments bundle; it is set by newInstance or
     * setTracker.
     */
    protected RetailItemContract retail;

    protected RetailsListener listener;
    private EndlessRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    public String getScreenName() {
        return "Retail Detail / Discounts / Retails";
    }

    public static RetailsFragment newInstance(RetailItemContract retail, long retailId) {
        Bundle bundle = new Bundle();
        bundle.putLong("retail_id", retailId);
        RetailsFragment fragment = new RetailsFragment();
        fragment.setArguments(bundle);
        fragment.retail = retail;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments the retail id falls back to 0.
        long retailId = args != null ? args.getLong("retail_id") : 0L;
        initPresenter(new RetailsPresenter(this, retail, retailId));
        // Registers this fragment as the helper whose onDismiss and onRetry the presenter calls
        // for empty and non-empty pages.
        setHelper(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_detail_customer_list, container, false);

        recyclerView = (EndlessRecyclerView) v.findViewById(R.id.customer_detail_list);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The page size comes from an integer resource; this fragment is the PageLoadListener that
        // receives onLoadPage and onLastPageReached.
        recyclerView.enableEndless(getResources().getInteger(R.integer.page_size_in_detail_lists), this);
        // Passing savedInstanceState lets the presenter rebuild its list from the saved key_list
        // entry the first time it creates the adapter.
        recyclerView.setAdapter(((RetailsPresenter) getPresenter()).createAdapter(savedInstanceState));

        // Builds a toolbar helper from the layout's toolbar and the host activity, titles it with
        // the retails string and routes the navigation click to onNavigateUp.
        ToolbarHost toolbarHost = ToolbarHostFactory.createFromToolbar(
                (Toolbar) v.findViewById(R.id.toolbar), (android.support.v7.a.f_2) getActivity());
        Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(getString(R.string.retails), true);
        toolbarHost.setNavigationClickListener(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNavigateUp();
            }
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only when the host implements RetailsListener; the toolbar
        // navigation handler calls it.
        if (context instanceof RetailsListener)
            listener = (RetailsListener) context;
        else
            new StringBuilder()
                    .append("Error: ")
                    .append(getClass().getName())
                    .append(" - Activity not implements ")
                    .append(RetailsListener.class.getName());
    }

    @Override
    public void setMaxPages(int maxPages) {
        // Caps how many pages the endless list will request, using the count taken from the
        // presenter's response.
        recyclerView.setMaxPages(maxPages);
    }

    /**
     * Each page request from the recycler view becomes a use-case run in the presenter.
     */
    @Override
    public void onLoadPage(int page) {
        ((RetailsPresenter) getPresenter()).requestPage(page);
    }

    @Override
    public void onLastPageReached() {

    }

    @Override
    public void onDismiss() {
        // Hides the list and shows the retail placeholder with its title and message; onRetry
        // undoes both steps.
        recyclerView.setVisibility(View.GONE);
        PlaceholderViews.showPlaceholder((ViewGroup) getView(), getContext(),
                getString(R.string.placeholder_retail_detail_discounts_retails),
                getString(R.string.placeholder_retail_detail_discounts_retails_message),
                PlaceholderViews.PlaceholderType.RETAIL);
    }

    /**
     * Called when a page has items. It removes the placeholder and shows the list again.
     */
    @Override
    public void onRetry() {
        PlaceholderViews.hidePlaceholder((ViewGroup) getView());
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the presenter created in onCreate, since it reaches it through getPresenter; the new
     * retail is set on both this fragment and the presenter.
     */
    public final void setTracker(RetailItemContract retail) {
        this.retail = retail;
        ((RetailsPresenter)getPresenter()).retail = retail;
    }

    /**
     * Callback the host activity implements to handle up navigation from the toolbar.
     */
    public interface RetailsListener {
        boolean onNavigateUp();
    }
}
