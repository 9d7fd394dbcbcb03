package com.elrovan.shopper.presentation.screens.detail.socialproject;

import android.view.View;

/**
 * Opens the service-area list through the fragment's openOnlineList. showCustomerDetails puts it
 * on the service-areas button only when a project has two or more areas.
 */
final class MultipleServiceAreasClickListener implements View.OnClickListener {
    private final SocialProjectDetailFragment fragment;

    private MultipleServiceAreasClickListener(SocialProjectDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SocialProjectDetailFragment fragment) {
        return new MultipleServiceAreasClickListener(fragment);
    }

    @Override public final void onClick(View view) {
        fragment.openOnlineList();
    }
}
