/*
 * Adds loadPage(int) to BaseView; CollectivesPresenter calls it with a response's max pages.
 */
package com.elrovan.shopper.presentation.screens.mynetwork;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface PagedView extends BaseView {
    void loadPage(int page);
}
