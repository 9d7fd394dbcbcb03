/*
 * Forwards to the splash presenter's onShopperLoaded with a null shopper, ignoring the value it
 * receives, so the presenter marks loading done and can still navigate.
 */
package com.elrovan.shopper.presentation.screens.initial.splash;

import com.elrovan.model.entities.Shopper;

import rx.functions.Action1;

// A failed load counts as no stored shopper
final class SplashShopperCallback implements Action1 {

	private final SplashPresenter presenter;

	SplashShopperCallback(SplashPresenter presenter) {this.presenter = presenter;}

	@Override
	public final void call(Object o) {
		presenter.onShopperLoaded((Shopper) null);
	}
}
