/*
 * Lets the presenter return the selection to the screen when done.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface RetailTypeSelectView extends BaseView {
    void returnSelection();
}
