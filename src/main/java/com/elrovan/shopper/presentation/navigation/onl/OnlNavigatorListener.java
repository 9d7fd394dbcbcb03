/*
 * Online-list item listener that opens the detail screen for a clicked customer after logging a
 * view event. The activity given at construction serves as both the analytics context and the
 * starter of the screen. A SocialProject goes to SocialProjectDetailActivity under the
 * "social_project" extra, and any other Onl goes to OnlDetailActivity under "onl".
 */
package com.elrovan.shopper.presentation.navigation.onl;

import android.content.Intent;
import android.support.v7.a.f_2;

import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.helpers.a.CustomerAnalytics;
import com.elrovan.shopper.presentation.mynetwork.online.OnlineItemListener;
import com.elrovan.shopper.presentation.screens.detail.onl.OnlDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.socialproject.SocialProjectDetailActivity;

public final class OnlNavigatorListener implements OnlineItemListener {
    /**
     * Package-visible and never reassigned, it is used on every click for both logging and
     * navigation.
     */
    final f_2 activity;

    public OnlNavigatorListener(f_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onOnlClick(Onl onl) {
        CustomerAnalytics.logViewDetail(activity, onl);
        if (onl instanceof SocialProject) {
            Intent intent = new Intent(activity, SocialProjectDetailActivity.class);
            intent.putExtra("social_project", onl);
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent(activity, OnlDetailActivity.class);
            intent.putExtra("onl", onl);
            activity.startActivity(intent);
        }
    }
}
