/*
 * Marker view type for the product list; it adds nothing to BaseView.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.products;

import com.elrovan.shopper.presentation.base2.BaseView;

public interface ProductListView extends BaseView {

}
