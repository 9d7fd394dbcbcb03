/*
 * Click listener for the collectives fragment's toolbar navigation. Each click is forwarded to the
 * host activity's onRetryRequested through the fragment's listener field, which is read at click
 * time.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.collectives;

import android.view.View;

final class RetryClickListener
        implements View.OnClickListener {
    private final DiscountsCollectivesFragment fragment;

    private RetryClickListener(DiscountsCollectivesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(DiscountsCollectivesFragment fragment) {
        return new RetryClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        this.fragment.listener.onRetryRequested();
    }
}
