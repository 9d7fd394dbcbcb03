/*
 * Decides what a link tap does with the loaded shopper. If the shopper's profile is complete for
 * the retail, it sends a link request; otherwise it asks the view to show the shopper match.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.helpers.ProfileUtils;
import com.elrovan.shopper.helpers.a.Analytics;

final class ShopperMatchAction implements f.c.b_2 {

	private final RetailDataPresenter presenter;

	ShopperMatchAction(RetailDataPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void call(Object shopperObj) {

		Shopper shopper = (Shopper) shopperObj;

		if (ProfileUtils.isProfileComplete(shopper, presenter.retail)) {
			// linkRequestSent in the presenter calls hideLoading once the request reports back.
			presenter.showLoading();
			Analytics.logScreen(presenter.context, "identification_link_to_retail");
			new LinkRequestTask(presenter.context, presenter.retail.getId()).execute();
		} else {
			((RetailDataView) presenter.view).showShopperMatch(shopper, presenter.retail);
		}
	}
}
