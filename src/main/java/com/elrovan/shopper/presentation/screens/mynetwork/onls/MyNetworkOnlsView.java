/*
 * Screen contract for the ONL list: a PagedView that also receives item taps by position.
 */
package com.elrovan.shopper.presentation.screens.mynetwork.onls;

import com.elrovan.shopper.presentation.screens.mynetwork.PagedView;

public interface MyNetworkOnlsView extends PagedView {
    void onItemClick(int position);
}
