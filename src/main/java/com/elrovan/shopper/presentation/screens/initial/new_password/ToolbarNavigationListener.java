/*
 * Toolbar navigation click handler that reports cancellation to the fragment's host listener; when
 * the host is NewPasswordActivity, this closes the password screen.
 */
package com.elrovan.shopper.presentation.screens.initial.new_password;

import android.view.View;

final class ToolbarNavigationListener implements View.OnClickListener {

    private final NewPasswordFragment owner;


    private ToolbarNavigationListener(final NewPasswordFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(final View v) {
        owner.listener.onCancelled();
    }

    public static View.OnClickListener create(final NewPasswordFragment owner) {
        return new ToolbarNavigationListener(owner);
    }

}
