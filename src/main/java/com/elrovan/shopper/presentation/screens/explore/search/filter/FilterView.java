/*
 * Lets the presenter switch between loading and content, and the adapter report row toggles by
 * position.
 */
package com.elrovan.shopper.presentation.screens.explore.search.filter;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface FilterView extends BaseView {

    void showLoading();

    void onItemToggled(int position);

    void showContent();

}
