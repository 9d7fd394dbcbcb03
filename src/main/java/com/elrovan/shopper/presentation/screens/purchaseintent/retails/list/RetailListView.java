/*
 * Base view contract for the list page, plus a delayed showcase request.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails.list;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface RetailListView extends BaseView {
    void showShowcaseDelayed();
}
