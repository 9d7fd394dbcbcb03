/*
 * View contract that adds a way to pass the list's maximum page count.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.collectives;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface CollectivesView
        extends BaseView {
    void setMaxPages(int maxPages);
}
