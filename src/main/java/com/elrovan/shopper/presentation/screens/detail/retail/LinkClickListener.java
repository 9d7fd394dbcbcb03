/*
 * Forwards a click to the bound fragment's linkCustomer; create is the only way to build one,
 * since the constructor is private.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {

	private final RetailDetailFragment fragment;


	private LinkClickListener(RetailDetailFragment fragment) {
		this.fragment = fragment;
	}


	public static View.OnClickListener create(RetailDetailFragment fragment) {
		return new LinkClickListener(fragment);
	}


	@Override
	public final void onClick(View v) {
		fragment.linkCustomer();
	}
}
