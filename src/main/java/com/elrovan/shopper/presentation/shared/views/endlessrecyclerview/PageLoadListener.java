package com.elrovan.shopper.presentation.shared.views.endlessrecyclerview;

/**
 * Callback for data loading
 */
public interface PageLoadListener {
    /**
     * The method calls when new page requests for loading
     *
     * @param currentPage - number of the page to load
     */
    public void onLoadPage(int currentPage);

    /**
     * The method calls when last page has been reached
     */
    public void onLastPageReached();
}
