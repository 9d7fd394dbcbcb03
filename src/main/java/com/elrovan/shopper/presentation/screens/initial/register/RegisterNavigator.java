/*
 * View contract that adds a navigateHome callback to BaseView.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface RegisterNavigator extends BaseView {
    void navigateHome();
}
