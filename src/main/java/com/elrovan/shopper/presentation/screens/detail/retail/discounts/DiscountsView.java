/*
 * Lets the presenter ask the screen to show the subtitle and the discount rows.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.discounts;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface DiscountsView extends BaseView {
    void showSubtitle(String retailName);
    void showDiscounts();
}
