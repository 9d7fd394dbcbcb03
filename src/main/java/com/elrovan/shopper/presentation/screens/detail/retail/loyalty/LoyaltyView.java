/*
 * View contract for redrawing a retail's loyalty discounts and services.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.loyalty;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface LoyaltyView
        extends BaseView {
    void renderDiscounts();

    void renderServices();
}
