/*
 * Shared, stateless click handler that ignores every click. HomeToolbar installs it on the search
 * field in place of the purchase-intent listener.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    private static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {

    }

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(View v) {

    }
}
