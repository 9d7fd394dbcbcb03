/*
 * RecyclerView that requests further pages when it is scrolled to its end. enableEndless, called
 * after a LinearLayoutManager is set, creates an EndlessRecyclerViewController holding the paging
 * state and registers an EndlessScrollListener that reads and updates that state. Any other
 * listener passed to a(k) is parked in the controller and forwarded by that listener. The caller
 * reports each finished load through setMaxPages, and the paging state survives recreation through
 * the controller's SavedState.
 */
package com.elrovan.shopper.presentation.shared.views.endlessrecyclerview;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Recycler view with endlessness feature
 */
public class EndlessRecyclerView extends RecyclerView {

    /** instance of controller */
    private EndlessRecyclerViewController controller;

    public EndlessRecyclerView(Context context) {
        super(context);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Copies all six paging fields into SavedState on top of the superclass state, so after
        // recreation the next request continues from the saved currentPage instead of page 1.
        final Parcelable superState = super.onSaveInstanceState();
        final EndlessRecyclerViewController.SavedState savedState = new EndlessRecyclerViewController.SavedState(superState);
        savedState.isLastPage = controller.isLastPage;
        savedState.isLoading = controller.isLoading;
        savedState.maxPages = controller.maxPages;
        savedState.pageSize = controller.pageSize;
        savedState.currentPage = controller.currentPage;
        savedState.firstVisibleItem = controller.firstVisibleItem;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Anything that is not this class's SavedState goes to the superclass untouched. Otherwise
        // the wrapped superclass state is unwrapped first, and the controller fields are
        // overwritten, replacing the fresh values enableEndless set.
        if (!(state instanceof EndlessRecyclerViewController.SavedState)) {
            super.onRestoreInstanceState(state);
        } else {
            final EndlessRecyclerViewController.SavedState savedState = (EndlessRecyclerViewController.SavedState) state;
            super.onRestoreInstanceState(savedState.getSuperState());
            controller.isLastPage = savedState.isLastPage;
            controller.isLoading = savedState.isLoading;
            controller.maxPages = savedState.maxPages;
            controller.pageSize = savedState.pageSize;
            controller.currentPage = savedState.currentPage;
            controller.firstVisibleItem = savedState.firstVisibleItem;
            a(savedState.firstVisibleItem);
        }
    }

    @Override
    public final void a(k listener) {
        if (listener instanceof EndlessScrollListener) {
            super.a(listener);
        } else {
            controller.scrollListener = listener;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clears the listener references and drops the controller; after the view is attached
        // again, enableEndless has to be called once more before paging or setMaxPages work.
        if (controller != null) {
            controller.pageListener = null;
            controller.scrollListener = null;
            controller = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Adds endlessness to the list with {@link RecyclerView.LayoutManager}. It's important call
     * this method after setting layout manager to {@link RecyclerView}.
     *
     * @param pageSize     - the page size (ex. 20, 50, 10), it's not the number of pages needs
     *                     to be loaded!
     * @param pageListener - callback which called when more data are necessary
     */
    public final void enableEndless(final int pageSize, PageLoadListener pageListener) {
        final RecyclerView.LayoutManager layoutManager = getLayoutManager();
        // Without a LinearLayoutManager the method returns and no controller is created, so a
        // later setMaxPages does nothing.
        if (layoutManager == null || !(layoutManager instanceof LinearLayoutManager)) {
            new StringBuilder()
                    .append("Warning: ").append(getClass().getName())
                    .append("Endless feature require LinearLayoutManager type and not null!");
            return;
        }
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        controller = new EndlessRecyclerViewController(linearLayoutManager, pageSize, pageListener);
        a(new EndlessScrollListener(controller));
    }

    /**
     * Sets max pages for list. After necessary data loading list will know if it is the end of the list
     *
     * @param maxPages - max pages number
     */
    public final void setMaxPages(int maxPages) {
        if (controller == null) {
            new StringBuilder()
                    .append("Warning: ").append(getClass().getName())
                    .append(" - You have to call addEnlessity() first!");
            return;
        }
        // This also signals that a requested page has arrived, because clearing isLoading lets the
        // scroll listener ask for the next page. For example, with maxPages 4 and currentPage 2,
        // the next end-of-list scroll requests page 3.
        controller.maxPages = maxPages;
        controller.isLoading = false;
    }
}
