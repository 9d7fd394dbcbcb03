/*
 * Shows a loading indicator and a checkable list of filter items, then reports the user's choice
 * to the host activity through ResultListener. The items and the selection live in the
 * FilterPresenter returned by getPresenter. Once the view exists, the presenter's adapter is
 * attached to the RecyclerView. Row clicks come back through onItemToggled, which edits the
 * presenter's selectedItems directly and refreshes the adapter. The OK menu item hands
 * selectedItems to the listener; the home item and the toolbar navigation button cancel.
 */
package com.elrovan.shopper.presentation.screens.explore.search.filter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ProgressBar;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.screens.explore.search.util.SearchFilterItem;

import java.util.List;

public abstract class FilterFragment extends BaseFragment implements FilterView {

    /**
     * Implemented by the host activity; each confirm or cancel action calls one of these methods.
     */
    public interface ResultListener {
        void onFiltersSelected(List<SearchFilterItem> items);
        void onCancelled();
    }

    /**
     * Set in a(Context) only when the attached context implements ResultListener.
     */
    protected ResultListener listener;

    private ProgressBar progressBar;
    private RecyclerView recyclerView;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a_(true);
    }

    @Override
    public final void a(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);
        super.a(menu, inflater);
    }

    @Override
    public final boolean a(MenuItem item) {
        boolean res = false;

        if (item.getItemId() == android.R.id.home) {
            listener.onCancelled();
            res = true;
        }
        else if ( item.getItemId() == R.id.menu_ok ) {
            // The presenter's own list object is passed, so the activity receives the same list
            // the adapter reads the check marks from.
            listener.onFiltersSelected(((FilterPresenter) getPresenter()).selectedItems);
            res = true;
        }

        return res;
    }

    protected abstract String getTitle();

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_detail_list, container, false);
        progressBar = (ProgressBar) v.findViewById(R.id.loading_view);
        progressBar.startAnimation(AnimationUtils.loadAnimation(g(), android.R.anim.fade_in));
        recyclerView = (RecyclerView)v.findViewById(R.id.search_detail_list);

        Toolbar toolbar = tracker.getToolbar();
        tracker.configureActionBar(getTitle(), true);
        tracker.setNavigationClickListener(toolbar, view -> listener.onCancelled());
        return v;
    }

    @Override
    public final void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(g()));
        // The adapter comes from the presenter, so the list shares the presenter's item and
        // selection lists and shows whatever setItems later loads.
        recyclerView.setAdapter(((FilterPresenter) getPresenter()).getAdapter());
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        if ( context instanceof ResultListener ) {
            listener = (ResultListener) context;
        }
    }

    @Override
    public final void onItemToggled(int position) {
        FilterPresenter presenter = (FilterPresenter) getPresenter();
        SearchFilterItem item = presenter.items.get(position);

        // contains and remove depend on SearchFilterItem's equality, so tapping a selected row
        // removes that entry and tapping it again adds it back.
        if (presenter.selectedItems.contains(item)) {
            presenter.selectedItems.remove(item);
        } else {
            presenter.selectedItems.add(item);
        }

        // A full refresh redraws every check icon, because the adapter reads the selection from
        // this same list at bind time.
        presenter.adapter.notifyDataSetChanged();
    }

    @Override
    public final void showContent() {
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void showLoading() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }
}
