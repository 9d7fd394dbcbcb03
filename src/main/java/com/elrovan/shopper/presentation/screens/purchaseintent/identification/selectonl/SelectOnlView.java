/*
 * Marker view type for the ONL selection screen; it adds nothing to ListScreenView.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.selectonl;

import com.elrovan.shopper.presentation.screens.common.list.ListScreenView;

public interface SelectOnlView extends ListScreenView {
}
