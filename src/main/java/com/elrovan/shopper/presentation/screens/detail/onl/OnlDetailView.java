package com.elrovan.shopper.presentation.screens.detail.onl;

import com.elrovan.shopper.presentation.screens.detail.common.DetailView;

/**
 * Interface for OnlDetail Screen View
 */

public interface OnlDetailView extends DetailView {
}
