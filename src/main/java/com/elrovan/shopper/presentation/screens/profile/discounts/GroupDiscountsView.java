/*
 * Empty view contract for the group discounts screen, implemented by GroupDiscountsFragment.
 */
package com.elrovan.shopper.presentation.screens.profile.discounts;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface GroupDiscountsView extends BaseView {
}
