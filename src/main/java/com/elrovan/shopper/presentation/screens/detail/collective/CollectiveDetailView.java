/*
 * Collective detail contract, adding nothing to DetailView.
 */
package com.elrovan.shopper.presentation.screens.detail.collective;

import com.elrovan.shopper.presentation.screens.detail.common.DetailView;

public interface CollectiveDetailView extends DetailView {
}
