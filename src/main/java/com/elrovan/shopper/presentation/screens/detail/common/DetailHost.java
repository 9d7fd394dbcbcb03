/*
 * Implemented by the host context of a detail fragment to show a shopper and handle back
 * navigation.
 */
package com.elrovan.shopper.presentation.screens.detail.common;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;

public interface DetailHost {
    void showShopper(Shopper shopper, CustomerBase customer);
    void onBackRequested();
}
