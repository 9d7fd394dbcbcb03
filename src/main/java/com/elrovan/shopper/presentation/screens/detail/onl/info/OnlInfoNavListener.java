/*
 * Click listener for the info toolbar's navigation icon that forwards the click to the Activity
 * stored in the fragment's host field.
 */
package com.elrovan.shopper.presentation.screens.detail.onl.info;

import android.view.View;

final class OnlInfoNavListener implements View.OnClickListener {

    public static View.OnClickListener create(OnlInfoFragment navHost) {
        return new OnlInfoNavListener(navHost);
    }

    @Override
    public void onClick(View v) {
        // Reads the host at click time, not at creation, so it sees whatever onAttach stored.
        host.host.onNavigateUpFromInfo();
    }

    private OnlInfoNavListener(OnlInfoFragment host) {
        this.host = host;
    }

    private final OnlInfoFragment host;
}
