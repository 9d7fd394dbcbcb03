/*
 * Forwards a click to the host's showProducts; the activity then builds the product list from the
 * detail fragment's retail, not from anything passed here.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.view.View;

final class ProductsClickListener implements View.OnClickListener {

	private final RetailDetailFragment fragment;


	private ProductsClickListener(RetailDetailFragment fragment) {
		this.fragment = fragment;
	}


	public static View.OnClickListener create(RetailDetailFragment fragment) {
		return new ProductsClickListener(fragment);
	}


	@Override
	public final void onClick(View v) {
		fragment.listener.showProducts();
	}
}
