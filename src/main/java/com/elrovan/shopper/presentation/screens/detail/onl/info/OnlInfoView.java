/*
 * Contract the fragment implements for its presenter, adding nothing to BaseView.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.info;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface OnlInfoView extends BaseView {

}
