/*
 * Defines the screen contract the presenter drives: showing a city or a map with retail results,
 * discount and empty states, and loading, and answering queries about map readiness, map radius
 * and retail lookup by id.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.customers.retail.Retail;
import com.elrovan.shopper.presentation.base2.BaseView;

import java.util.List;

public interface PurchaseIntentRetailsView extends BaseView {

    Retail findRetail(String retailId);

    void showCity(Location location);

    void showRetails(List<Retail> retails);

    void showDiscount(String discount);

    void setLoading(boolean loading);

    void setSearchKey(String searchKey);

    void hideLoading();

    void showLocationPrompt();

    float getMapRadius();

    void centerMapOnUser();

    void hideDiscount();

    boolean isMapReady();

    void showEmptyState();

    void showLocationDialog();
}
