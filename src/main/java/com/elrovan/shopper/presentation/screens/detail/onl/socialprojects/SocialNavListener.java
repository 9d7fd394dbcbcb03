/*
 * Click listener for the social projects toolbar's navigation icon that forwards the click to the
 * Activity stored in the fragment's host field.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.socialprojects;

import android.view.View;

final class SocialNavListener implements View.OnClickListener {

    public static View.OnClickListener create(SocialProjectsFragment navHost) {
        return new SocialNavListener(navHost);
    }

    @Override
    public void onClick(View v) {
        // The host is looked up when the click happens, and onNavigateUp's boolean result is
        // ignored.
        host.host.onNavigateUp();
    }

    private SocialNavListener(SocialProjectsFragment host) {
        this.host = host;
    }

    private final SocialProjectsFragment host;
}
