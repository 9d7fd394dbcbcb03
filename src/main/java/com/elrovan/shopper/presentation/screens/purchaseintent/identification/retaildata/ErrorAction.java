/*
 * Shows the message of a failed shopper load as a global error on the presenter's view, using the
 * presenter's context.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

final class ErrorAction implements f.c.b_2 {

	private final RetailDataPresenter presenter;

	ErrorAction(RetailDataPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void call(Object o) {
		Throwable error = (Throwable) o;
		presenter.view.showGlobalError(presenter.context, error.getMessage());
	}
}
