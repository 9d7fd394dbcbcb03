/*
 * View contract for the profile screen: control of the loading indicator, display of a Shopper,
 * two summary texts and revealing the content.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface ProfileView extends BaseView {
    void showLoading();

    void hideLoading();

    void showShopper(Shopper profile);

    void setCollectivesSummary(String errorMessage);

    void setOnlsSummary(String data);

    void showContent();
}
