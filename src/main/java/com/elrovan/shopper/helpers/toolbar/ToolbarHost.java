/*
 * Hides how a screen gets its toolbar, wires its navigation click and sets the action bar title
 * and back flag.
 */
package com.elrovan.shopper.helpers.toolbar;

import android.support.v7.widget.Toolbar;
import android.view.View;

public interface ToolbarHost {
    Toolbar getToolbar();
    void setNavigationClickListener(Toolbar toolbar, View.OnClickListener listener);
    void configureActionBar(String title, boolean canBack);
}
