/*
 * Calls the login presenter makes on its screen: send the shopper to home, location entry or group
 * discounts, and show the HTML terms text.
 */
package com.elrovan.shopper.presentation.screens.initial.login;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface LoginView extends BaseView {
	void openInsertLocation(Shopper shopper);

	void onLoggedIn();

	void openGroupDiscounts(Shopper shopper);

	void showTerms(String terms);
}
