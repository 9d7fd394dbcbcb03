/*
 * Builds ToolbarHost instances around an activity of type f_2, either finding the toolbar in the
 * activity by R.id.toolbar or using a toolbar the caller supplies. In both variants getToolbar
 * passes the toolbar to activity.a before returning it, and configureActionBar applies the title
 * and the canBack flag to the object returned by activity.e().
 */
package com.elrovan.shopper.helpers.toolbar;

import android.support.v7.a.a_2;
import android.support.v7.a.f_2;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elrovan.shopper.R;

public final class ToolbarHostFactory {

    public static ToolbarHost createFromActivity(final f_2 activity) {
        return new ToolbarHost() {
            @Override
            public Toolbar getToolbar() {
                // The lookup runs on every getToolbar call, so it returns whatever view has that
                // id in the activity at the time.
                Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
                activity.a(toolbar);

                return toolbar;
            }

            @Override
            public void configureActionBar(String title, boolean canBack) {
                a_2 actionBar = activity.e();

                actionBar.a(title);
                // The same canBack value goes to three separate calls, so change them together.
                actionBar.c(canBack);
                actionBar.a(canBack);
                actionBar.b(canBack);
            }

            @Override
            public void setNavigationClickListener(Toolbar toolbar, View.OnClickListener listener) {
                toolbar.setNavigationOnClickListener(listener);
            }
        };
    }

    public static ToolbarHost createFromToolbar(final Toolbar toolbar, final f_2 activity) {
        return new ToolbarHost() {
            @Override
            public Toolbar getToolbar() {
                activity.a(toolbar);

                return toolbar;
            }

            @Override
            public void configureActionBar(String title, boolean canBack) {
                a_2 actionBar = activity.e();

                actionBar.a(title);
                actionBar.c(canBack);
                actionBar.a(canBack);
                actionBar.b(canBack);
            }

            @Override
            public void setNavigationClickListener(Toolbar toolbar, View.OnClickListener listener) {
                // This uses the toolbar argument, which shadows the toolbar captured by
                // createFromToolbar.
                toolbar.setNavigationOnClickListener(listener);
            }
        };
    }

}
