package com.elrovan.shopper.presentation.screens.detail.socialproject;

import android.view.View;

/**
 * Sends a link-button click to the SocialProjectDetailFragment's linkCustomer. The fragment is
 * fixed when the listener is created, and create is the only way to build one.
 */
final class LinkClickListener implements View.OnClickListener {
    private final SocialProjectDetailFragment fragment;

    private LinkClickListener(SocialProjectDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SocialProjectDetailFragment fragment) {
        return new LinkClickListener(fragment);
    }

    @Override public final void onClick(View view) {
        fragment.linkCustomer();
    }
}
