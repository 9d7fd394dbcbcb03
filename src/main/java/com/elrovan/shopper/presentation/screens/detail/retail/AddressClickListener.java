/*
 * Forwards a click to the host's openMap with the presenter's current customer cast to Retail. The
 * constructor is private, so each instance comes from create, bound to one fragment.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

final class AddressClickListener implements View.OnClickListener {

	private final RetailDetailFragment fragment;


	private AddressClickListener(RetailDetailFragment fragment) {
		this.fragment = fragment;
	}


	public static View.OnClickListener create(RetailDetailFragment fragment) {
		return new AddressClickListener(fragment);
	}


	@Override
	public final void onClick(View v) {
		fragment.listener.openMap((Retail) ((RetailDetailPresenter) fragment.getPresenter()).customer);
	}
}
