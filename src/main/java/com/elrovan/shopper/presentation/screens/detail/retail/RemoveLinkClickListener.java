/*
 * Forwards a click to the bound fragment's removeLink; the fragment disables that button when
 * setConnected receives false.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.view.View;

final class RemoveLinkClickListener implements View.OnClickListener {

	private final RetailDetailFragment fragment;


	private RemoveLinkClickListener(RetailDetailFragment fragment) {
		this.fragment = fragment;
	}


	public static View.OnClickListener create(RetailDetailFragment fragment) {
		return new RemoveLinkClickListener(fragment);
	}


	@Override
	public final void onClick(View v) {
		fragment.removeLink();
	}
}
