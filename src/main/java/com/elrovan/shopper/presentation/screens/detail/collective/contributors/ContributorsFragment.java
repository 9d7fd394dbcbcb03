/*
 * Shows a paged list of contributors for one retail id, with a toolbar and a placeholder.
 * newInstance puts the id in a bundle and sets the retail object as a field. a(Bundle) reads the
 * id back and builds a ContributorsPresenter from both values. When the view is created, an
 * EndlessRecyclerView is wired to the presenter's adapter. Scrolling calls onLoadPage, which asks
 * the presenter for the next page, and the presenter reports the page total back through
 * setMaxPages.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.contributors;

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
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

public final class ContributorsFragment extends BaseFragment
        implements PlaceholderViews.PlaceholderCallback, ContributorsView,
        PageLoadListener {

    /**
     * Set directly in newInstance and setTracker rather than through the bundle, so only the id
     * goes into the arguments.
     */
    protected RetailItemContract retail;
    /**
     * Null until a(Context) sees a context that implements ContributorsHost; NavigateUpListener
     * calls it on toolbar clicks.
     */
    protected ContributorsHost host;
    private EndlessRecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    @Override
    public final String getScreenName() {
        return "Collective Detail / Contributors";
    }

    public static ContributorsFragment newInstance(RetailItemContract retail, long id) {
        Bundle args = new Bundle();
        args.putLong("retail_id", id);

        ContributorsFragment fragment = new ContributorsFragment();
        // Only the id goes into the bundle; a(Bundle) reads it back under the same "retail_id"
        // key.
        fragment.e(args);
        fragment.retail = retail;

        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {

        Bundle args = f();

        // Stays 0 when f() gives no bundle, and that 0 is then passed to the presenter as its id.
        long customerId = 0;

        if (args != null) {
            customerId = args.getLong("retail_id");
        }

        initPresenter(new ContributorsPresenter(this, retail, customerId));

        setHelper(this);

        super.a(savedInstanceState);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_detail_customer_list,
                container, false);

        recyclerView = (EndlessRecyclerView) rootView.findViewById(R.id.customer_detail_list);
        layoutManager = new LinearLayoutManager(g());
        recyclerView.setLayoutManager(layoutManager);

        // The page size comes from an integer resource, and passing this makes the fragment
        // receive onLoadPage and onLastPageReached.
        int pageSize = i().getInteger(R.integer.page_size_in_detail_lists);
        recyclerView.enableEndless(pageSize, this);

        ContributorsPresenter presenter = (ContributorsPresenter) getPresenter();
        // The presenter builds the adapter from the saved state, so it owns the list data and the
        // fragment only displays it.
        recyclerView.setAdapter(presenter.createAdapter(savedInstanceState));

        ToolbarHost host = ToolbarHostFactory.createFromToolbar((Toolbar) rootView.findViewById(R.id.toolbar), (f_2) h());
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(b(R.string.collective_contributors), true);
        // A tap on the navigation icon goes through NavigateUpListener to
        // host.onContributorsNavigateUp.
        host.setNavigationClickListener(toolbar, NavigateUpListener.create(this));

        return rootView;
    }

    @Override
    public final void setMaxPages(int maxPages) {
        // Called by ContributorsPresenter.obtainMaxPages with the response's page count, which
        // limits further onLoadPage calls.
        recyclerView.setMaxPages(maxPages);
    }

    @Override
    public final void a(Context activity) {

        super.a(activity);

        // host is assigned only when the context implements ContributorsHost; otherwise it keeps
        // its previous value.
        if (activity instanceof ContributorsHost) {
            host = (ContributorsHost) activity;
        } else {
            String error = "Error: " + getClass().getName() + " - Activity not implements " +
                    ContributorsHost.class.getName();
        }
    }

    @Override
    public final void onLoadPage(int page) {

        ContributorsPresenter presenter = (ContributorsPresenter) getPresenter();
        // The page number is passed unchanged; the presenter shows loading and starts a
        // ContributorsLoader for it.
        presenter.requestPage(page);
    }

    /**
     * Nothing extra happens once the list reports its last page.
     */
    @Override
    public final void onLastPageReached() {

    }

    @Override
    public final void onDismiss() {

        // Hides the list and shows a contributors placeholder in the root view; onRetry undoes
        // both steps.
        recyclerView.setVisibility(View.GONE);

        PlaceholderViews.showPlaceholder((ViewGroup) q(), g(),
                b(R.string.placeholder_collective_detail_contributors),
                b(R.string.placeholder_collective_detail_contributors_message),
                PlaceholderViews.PlaceholderType.RETAIL);
    }

    @Override
    public final void onRetry() {

        // Removes the placeholder from the root view and shows the list again.
        PlaceholderViews.hidePlaceholder((ViewGroup) q());
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by the hosting activity to handle the toolbar's navigate-up click.
     */
    public interface ContributorsHost {

        void onContributorsNavigateUp();
    }

    /**
     * Updates both the fragment field and the presenter's copy so the two stay the same. Call this
     * only after a(Bundle) has created the presenter, because the cast result is dereferenced.
     */
    public final void setTracker(RetailItemContract retail) {

        this.retail = retail;

        ContributorsPresenter presenter = (ContributorsPresenter) getPresenter();
        presenter.retail = retail;
    }

}// end ContributorsFragment class
