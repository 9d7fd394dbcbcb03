/*
 * Shows a paged list of Onl entries for the user to pick from, using the hosting activity's
 * toolbar. The fragment creates a SelectOnlPresenter, takes that presenter's adapter in
 * onCreateView and turns on endless scrolling. Endless scrolling calls onLoadPage, which fetches
 * more pages through the presenter. The presenter in turn drives the loading, empty and
 * placeholder states through the ListActions and placeholder methods here. A tapped row comes back
 * through the presenter to onOnlClicked, and the Onl at that position goes to the activity's
 * SelectOnlCallback; a tap on the toolbar navigation icon goes there as a cancel.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.PlaceholderViews;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.ListActions;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.EndlessRecyclerView;
import com.elrovan.shopper.presentation.shared.views.endlessrecyclerview.PageLoadListener;

public final class PurchaseIntentIdentificationSelectOnlFragment extends BaseFragment
                                                                                implements
                                                                                    PlaceholderViews.PlaceholderCallback,
                                                                                    SelectOnlView,
                                                                                    ListActions,
                                                                                    PageLoadListener {
    private EndlessRecyclerView recyclerView;

    private ProgressBar progressBar;
    private ViewGroup container;
    /**
     * Set in onAttach, but only when the host context implements SelectOnlCallback; otherwise it
     * stays null.
     */
    SelectOnlCallback callback;

    /**
     * The toolbar host is set directly on the new instance rather than through arguments. After
     * recreation the activity calls setTracker again with a fresh host.
     */
    public static PurchaseIntentIdentificationSelectOnlFragment newInstance(ToolbarHost tracker) {
        PurchaseIntentIdentificationSelectOnlFragment fragment = new PurchaseIntentIdentificationSelectOnlFragment();
        fragment.setTracker(tracker);
        return fragment;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        // The presenter receives this fragment twice, as its view and as its ListActions.
        // setHelper is also given this fragment, which implements onRetry and onDismiss.
        initPresenter(new SelectOnlPresenter(this, this));
        setHelper(this);

        super.a(savedInstanceState);
    }

    @Override
    public String getScreenName() {
        return "Purchase Intent / Identification / Select ONL";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_purchase_intent_identification_select_onl, container, false);
        SelectOnlPresenter presenter = (SelectOnlPresenter) getPresenter();

        this.progressBar = v.findViewById(R.id.loading_view);
        this.container = v.findViewById(R.id.pi_idx_list_select_onl_data_container);

        this.recyclerView = v.findViewById(R.id.pi_idx_list_select_onl);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(g()));
        // createAdapter restores the list from savedInstanceState only on its first call. A
        // recreated view gets the presenter's existing adapter and list.
        this.recyclerView.setAdapter(presenter.createAdapter(savedInstanceState));

        // The page size comes from an integer resource, and page requests are reported to
        // onLoadPage on this fragment.
        int pageSize = getResources().getInteger(R.integer.page_size_in_my_network);
        this.recyclerView.enableEndless(pageSize, this);

        Toolbar toolbar = tracker.getToolbar();
        tracker.configureActionBar(b(R.string.title_give_discount), true);
        // The navigation icon cancels the selection through the activity's callback.
        tracker.setNavigationClickListener(toolbar, v1 -> callback.onCancel());

        return v;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SelectOnlCallback) {
            this.callback = (SelectOnlCallback) context;
        } else {
            String errorMsg = "Error: " + this.getClass().getName() + " - " +
                    "Activity not implements " + SelectOnlCallback.class.getName();
        }
    }

    @Override
    public void onOnlClicked(int position) {
        SelectOnlPresenter presenter = (SelectOnlPresenter) getPresenter();

        // position indexes the presenter's list, the same list the adapter displays.
        this.callback.onOnlSelected(presenter.getOnl(position));
    }

    public interface SelectOnlCallback {
        void onOnlSelected(Onl onl);

        void onCancel();
    }

    @Override
    public void onDismiss() {
        // Hides the list container and the spinner, then shows the donations placeholder in the
        // fragment's root view. The presenter reaches this when a response has no items.
        showEmpty();
        hideLoading();

        PlaceholderViews.showPlaceholder((ViewGroup) getView(), g(), b(R.string.placeholder_donations),
                b(R.string.placeholder_donations_description),
                PlaceholderViews.PlaceholderType.ONL);
    }

    @Override
    public void onRetry() {
        // Removes the placeholder. The presenter reaches this when a page arrives with items.
        PlaceholderViews.hidePlaceholder((ViewGroup) getView());
    }

    @Override
    public void onLoadPage(int pageToLoad) {
        ((SelectOnlPresenter) getPresenter()).loadPage(pageToLoad);
    }

    @Override
    public void onLastPageReached() {

    }

    /**
     * Caps endless loading at the page count the presenter forwards from the response.
     */
    @Override
    public void loadPage(int maxPages) {
        this.recyclerView.setMaxPages(maxPages);
    }

    @Override
    public void showLoading() {
        this.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        // container is null until onCreateView binds it, so showEmpty and hideEmpty do nothing
        // before then.
        if (this.container != null) {
            this.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideEmpty() {
        if (this.container != null) {
            this.container.setVisibility(View.VISIBLE);
        }
    }
}
