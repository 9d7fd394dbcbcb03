/*
 * Supplies the first step of the chain that LinkClickListener builds on each link tap: the shopper
 * stored in ShopperPreferences, read with the presenter's context.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import com.elrovan.model.data.ShopperPreferences;

final class RetailLoadCallable implements f.c.d_2 {

	private final RetailDataPresenter presenter;

	private RetailLoadCallable(RetailDataPresenter presenter) {
		this.presenter = presenter;
	}

	public static f.c.d_2 create(RetailDataPresenter presenter) {
		return new RetailLoadCallable(presenter);
	}

	@Override
	public final Object call() {
		// The shopper is read when call runs, not when this object is created.
		return f.c_2.b(ShopperPreferences.getShopper(presenter.context)).b(f.g.a_2.b());
	}
}
