/*
 * Operations the home screen offers its presenter: greeting text, update prompt, campaign banner
 * and popup, progress display, and an activity check that gates showCampaign.
 */
package com.elrovan.shopper.presentation.screens.home;

import com.elrovan.shopper.helpers.CampaignManager;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface HomeView extends BaseView {
    void showGreeting(String greeting);

    void showUpdateRequired();

    void showCampaignBanner(String bannerUrl, String bannerTitle);

    void showCampaign(CampaignManager campaignManager);

    void hideCampaign();

    boolean isActive();

    void showProgress();

    void hideProgress();
}
