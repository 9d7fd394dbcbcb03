/*
 * Dialog dismiss listener that calls onConnected() on the ApiConnectionListener it was built with,
 * so closing the dialog runs that listener's connected handling again. Instances come only from
 * the static create factory.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.DialogInterface;

import com.elrovan.shopper.helpers.c.ApiConnectionListener;

final class RefreshOnDismissListener implements DialogInterface.OnDismissListener {
    private final ApiConnectionListener fragment;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.fragment.onConnected();
    }

    private RefreshOnDismissListener(ApiConnectionListener fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnDismissListener create(ApiConnectionListener fragment) {
        return new RefreshOnDismissListener(fragment);
    }
}
