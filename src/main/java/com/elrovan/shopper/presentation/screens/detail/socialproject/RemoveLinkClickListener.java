package com.elrovan.shopper.presentation.screens.detail.socialproject;

import android.view.View;

/**
 * Sends a remove-link click to the fragment's removeLink. That button's enabled state follows
 * setConnected, so clicks arrive only while it is enabled.
 */
final class RemoveLinkClickListener implements View.OnClickListener {
    private final SocialProjectDetailFragment fragment;

    private RemoveLinkClickListener(SocialProjectDetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SocialProjectDetailFragment fragment) {
        return new RemoveLinkClickListener(fragment);
    }

    @Override public final void onClick(View view) {
        fragment.removeLink();
    }
}
