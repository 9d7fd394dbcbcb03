/*
 * Marker view type for the retail detail screen, adding nothing to DetailView.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import com.elrovan.shopper.presentation.screens.detail.common.DetailView;

public interface RetailDetailView extends DetailView {
}
