/*
 * Click handler for the drawer header. A tap calls NavigationController.navigate with the
 * drawer_header id and no parameters, using the header view's application context, which opens the
 * profile screen and the profile toolbar.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.view.View;

import com.elrovan.shopper.R;

final class DrawerHeaderClickListener implements View.OnClickListener {

    private final NavigationController owner;
    private final View headerView;

    private DrawerHeaderClickListener(NavigationController owner, View headerView) {
        this.owner = owner;
        this.headerView = headerView;
    }

    static View.OnClickListener create(NavigationController owner, View headerView) {
        return new DrawerHeaderClickListener(owner, headerView);
    }

    public void onClick(View view) {
        owner.navigate(this.headerView.getContext().getApplicationContext(), R.id.drawer_header, null);
    }

}
