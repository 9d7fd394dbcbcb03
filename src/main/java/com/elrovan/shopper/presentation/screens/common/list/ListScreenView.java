/*
 * Adds to PagedView a callback for a click on the Onl item at a list position.
 */
package com.elrovan.shopper.presentation.screens.common.list;

import com.elrovan.shopper.presentation.screens.mynetwork.PagedView;

public interface ListScreenView extends PagedView {
    void onOnlClicked(int position);
}
