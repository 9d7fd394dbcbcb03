/*
 * Scroll callback that drives the paging. It forwards each event to the controller's optional
 * listener and records the first visible position. When no load is pending and the last page has
 * not been reached, it checks whether the list end is in view and the device is connected.
 */
package com.elrovan.shopper.presentation.shared.views.endlessrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.elrovan.shopper.helpers.NetworkUtils;

/**
 * This class handles scrolling events and make sure that new data should be loaded.
 */
public final class EndlessScrollListener extends RecyclerView.k {
    /** {@link EndlessRecyclerViewController} */
    private EndlessRecyclerViewController controller;

    public EndlessScrollListener(EndlessRecyclerViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void a(RecyclerView recyclerView, int dx, int dy) {
        super.a(recyclerView, dx, dy);

        if (controller.scrollListener != null) {
            controller.scrollListener.a(recyclerView, dx, dy);
        }

        final Context context = recyclerView.getContext();
        controller.firstVisibleItem = controller.layoutManager.j();

        if (!controller.isLoading && !controller.isLastPage) {
            final int visibleItemsCount = controller.layoutManager.m();
            final int totalItemsCount = controller.layoutManager.r();
            // The list end counts as reached when visible items reach the total and at least
            // pageSize times currentPage items exist, so a short page stops further loads. For
            // example, pageSize 20, currentPage 2, firstVisibleItem 30, visibleItemsCount 10 and
            // totalItemsCount 40 give true.
            boolean isEndOfTheList = visibleItemsCount + controller.firstVisibleItem >= totalItemsCount
                    && controller.firstVisibleItem >= 0
                    && totalItemsCount >= controller.pageSize * controller.currentPage;

            if (isEndOfTheList && NetworkUtils.getConnectionType(context) == NetworkUtils.ConnectionType.CONNECTED) {
                // isLoading is set before the callback so that scrolls during the load cannot
                // request again; setMaxPages clears it.
                controller.isLoading = true;
                if (controller.maxPages == controller.currentPage) {
                    controller.isLastPage = true;
                    controller.pageListener.onLastPageReached();
                } else {
                    controller.currentPage += 1;
                    controller.pageListener.onLoadPage(controller.currentPage);
                }
            }
        }
    }
}
