/*
 * Calls a detail presenter makes on its screen: showing a customer and its details, toggling
 * loading, setting the in-network flag, and showing a shopper with a customer.
 */
package com.elrovan.shopper.presentation.screens.detail.common;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;

public interface DetailView {

    void showCustomerDetails(CustomerBase customer);

    void showCustomer(CustomerBase customer);

    void hideLoading();

    void hideContactDetails();

    void setInNetwork(boolean inNetwork);

    void showShopper(Shopper shopper, CustomerBase customerBase);

    void showLoading();
}
