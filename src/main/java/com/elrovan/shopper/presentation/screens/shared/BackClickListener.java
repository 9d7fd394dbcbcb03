/*
 * Sends a click to the given WebViewActivity's finishToHome, so the toolbar's navigation button
 * leaves the screen the same way the back key does after a push.
 */
package com.elrovan.shopper.presentation.screens.shared;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    private final WebViewActivity activity;

    private BackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(WebViewActivity activity) {
        return new BackClickListener(activity);
    }

    @Override
    public final void onClick(View v) {
        activity.finishToHome();
    }
}
