/*
 * Lets the recommendations presenter ask whether its screen fills the home container, and declares
 * the campaign-change hook the fragment implements.
 */
package com.elrovan.shopper.presentation.screens.home.recommendations;

import com.elrovan.shopper.helpers.CampaignManager;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface RecommendationsView extends BaseView {

	boolean isHomeShown();
	void onCampaignChanged(CampaignManager campaignManager);

}
