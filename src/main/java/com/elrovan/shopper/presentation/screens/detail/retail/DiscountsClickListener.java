/*
 * Forwards a click to the host's showDiscounts with the presenter's current customer cast to
 * Retail, so RetailDetailActivity builds the discounts screen from that object and not from the
 * Intent extra.
 */
package com.elrovan.shopper.presentation.screens.detail.retail;

import android.view.View;

import com.elrovan.model.entities.customers.retail.Retail;

final class DiscountsClickListener implements View.OnClickListener {

	private final RetailDetailFragment fragment;


	private DiscountsClickListener(RetailDetailFragment fragment) {
		this.fragment = fragment;
	}


	public static View.OnClickListener create(RetailDetailFragment fragment) {
		return new DiscountsClickListener(fragment);
	}


	@Override
	public final void onClick(View v) {
		fragment.listener.showDiscounts((Retail) ((RetailDetailPresenter) fragment.getPresenter()).customer);
	}
}
