package com.elrovan.shopper.presentation.screens.detail.socialproject;

import android.view.View;

/**
 * Also calls openOnlineList. The fragment sets it on the service-areas button when the view is
 * created, and a project with several areas replaces it.
 */
final class ServiceAreasClickListener implements View.OnClickListener {
    private final SocialProjectDetailFragment fragment;

    private ServiceAreasClickListener(SocialProjectDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SocialProjectDetailFragment fragment) {
        return new ServiceAreasClickListener(fragment);
    }

    @Override public final void onClick(View view) {
        fragment.openOnlineList();
    }
}
