/*
 * Passes a click on the location screen's toolbar navigation button to the fragment listener's
 * onCancel, so the host activity decides how to close.
 */
package com.elrovan.shopper.presentation.screens.shared.location;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private final SelectLocationFragment fragment;

    private CancelClickListener(final SelectLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(final SelectLocationFragment fragment) {
        return new CancelClickListener(fragment);
    }

    @Override public final void onClick(final View view) {
        fragment.listener.onCancel();
    }
}
