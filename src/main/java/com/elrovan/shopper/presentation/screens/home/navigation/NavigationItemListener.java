/*
 * Forwards drawer menu selections to NavigationController. The activity title is set to the item's
 * title even when navigate then returns early, and navigate's result for the item id is returned
 * from a.
 */
package com.elrovan.shopper.presentation.screens.home.navigation;

import android.support.design.widget.NavigationView;
import android.support.v7.a.f_2;
import android.view.MenuItem;

final class NavigationItemListener implements NavigationView.a_2  {

    private final NavigationController owner;
    private final f_2 activity;

    NavigationItemListener(NavigationController owner, f_2 activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public boolean a(MenuItem item) {
        f_2 activity = this.activity;
        activity.setTitle(item.getTitle());
        NavigationController controller = this.owner;
        return controller.navigate(activity, item.getItemId(), null);
    }

}
