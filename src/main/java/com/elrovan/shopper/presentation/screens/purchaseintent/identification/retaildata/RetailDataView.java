/*
 * The display operations RetailDataPresenter calls on the screen; RetailDataFragment implements
 * them.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.identification.retaildata;

import com.elrovan.model.entities.Discount;
import com.elrovan.model.entities.LoyaltyCard;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface RetailDataView extends BaseView {

	/**
	 * The fragment shows a shorter message when this value is zero or less.
	 */
	void showLoyaltyDiscount(float maxLoyaltyDiscount);

	void showDiscount(Discount discount);

	void showLoyaltyCard(LoyaltyCard loyaltyCard);

	void showShopperMatch(Shopper shopper, Retail retail);

	void showRetail(Retail retail);

	void hideNoLinkedMessage();
}
