/*
 * Turns a tap on the toolbar navigation icon into a back request to the fragment's host. The host
 * must be set, from a context implementing RetailDataHost, before that tap happens.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	private final RetailDataFragment fragment;

	private BackClickListener(RetailDataFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(RetailDataFragment fragment) {
		return new BackClickListener(fragment);
	}

	@Override
	public final void onClick(View view) {
		fragment.host.onBackRequested();
	}
}
