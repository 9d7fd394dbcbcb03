/*
 * Lets the presenter cap the number of pages the retails list may request.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.discounts.retails;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface RetailsView extends BaseView {
    void setMaxPages(int maxPages);
}
