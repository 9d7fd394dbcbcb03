/*
 * Retail list screen contract: a PagedView that can also be asked to show the showcase.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.retails;

import com.elrovan.shopper.presentation.screens.mynetwork.PagedView;

public interface MyNetworkRetailsView extends PagedView {
    void showShowcase();
}
