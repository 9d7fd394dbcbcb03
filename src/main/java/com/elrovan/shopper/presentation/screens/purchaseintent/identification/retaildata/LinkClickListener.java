/*
 * On each tap of the link button, loads the stored shopper and passes it to ShopperMatchAction, or
 * passes a failure to ErrorAction.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import android.view.View;

final class LinkClickListener implements View.OnClickListener {

	private final RetailDataFragment fragment;

	private LinkClickListener(RetailDataFragment fragment) {
		this.fragment = fragment;
	}

	public static View.OnClickListener create(RetailDataFragment fragment) {
		return new LinkClickListener(fragment);
	}

	@Override
	public final void onClick(View v) {

		// getPresenter must return the RetailDataPresenter created in a(Bundle), or this cast
		// fails.
		RetailDataPresenter presenter = (RetailDataPresenter) fragment.getPresenter();

		f.c_2.a(RetailLoadCallable.create(presenter))
			.a(f.a.b.a_2.a())
			.b(f.g.a_2.b())
			.a(new ErrorAction(presenter))
			.b(new ShopperMatchAction(presenter))
			.e();
	}

}
