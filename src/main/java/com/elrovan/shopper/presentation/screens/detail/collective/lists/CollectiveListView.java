/*
 * Declares nothing beyond BaseView; CollectiveListFragment implements it.
 */
package com.elrovan.shopper.presentation.screens.detail.collective.lists;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface CollectiveListView extends BaseView {
}
