/*
 * Marker view contract for the explore screen, declaring nothing beyond BaseView.
 */
package com.elrovan.shopper.presentation.screens.explore;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface ExploreView extends BaseView {
}
