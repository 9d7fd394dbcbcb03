/*
 * Builds the click and link callbacks that collective lists and searches use inside an activity,
 * and opens the collective detail screen. In all three factories a collective click ends in
 * openCollectiveDetail, which logs a view and then starts CollectiveDetailActivity. A link request
 * acts only when the activity also implements CustomerFilter and its accepts returns true for that
 * collective. It then logs the link and runs a LinkRequestTask with the collective id.
 */
package com.elrovan.shopper.presentation.collective.nav;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.shopper.helpers.a.CustomerAnalytics;
import com.elrovan.shopper.presentation.collective.list.CollectiveItemContract;
import com.elrovan.shopper.presentation.collective.CollectiveLinkListener;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.collective.search.CollectiveSearchCallback;
import com.elrovan.shopper.presentation.screens.detail.collective.CollectiveDetailActivity;

public final class CollectiveNavigator {
    /**
     * This factory has no filter and no link handling, only the detail-opening click.
     */
    public static CollectiveItemContract createCollectiveItemFactory(final AppCompatActivity activity) {
        return new CollectiveItemContract() {
            @Override
            public void onCollectiveClick(Collective collective) {
                openCollectiveDetail(activity, collective);
            }
        };
    }

    public static CollectiveLinkListener createCollectiveListPresenter(final AppCompatActivity activity) {
        // The instanceof test runs once, when the callback is built. If the activity is not a
        // CustomerFilter, filter stays null and every later link click is ignored.
        final CustomerFilter filter;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            filter = null;

            new StringBuilder().append(activity.getLocalClassName()).append(" not implements ").append(CustomerFilter.class.getName());
        }
        return new CollectiveLinkListener() {
            @Override
            public void onLinkClicked(Collective collective) {
                // Analytics is logged before the task runs, and neither happens when the filter is
                // missing or rejects the collective.
                if (filter != null && filter.accepts(collective)) {
                    CustomerAnalytics.logLinkToCustomer(activity, collective);
                    new LinkRequestTask(activity, collective.getId()).execute();
                }
            }

            @Override
            public void onCollectiveClick(Collective collective) {
                openCollectiveDetail(activity, collective);
            }
        };
    }

    /**
     * Same filter rule as createCollectiveListPresenter, but the link action is exposed as
     * requestLink instead of onLinkClicked.
     */
    public static CollectiveSearchCallback createCollectivePresenter(final AppCompatActivity activity) {
        final CustomerFilter filter;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            filter = null;

            new StringBuilder().append(activity.getLocalClassName()).append(" not implements ").append(CustomerFilter.class.getName());
        }
        return new CollectiveSearchCallback() {
            @Override
            public void onCollectiveClick(Collective collective) {
                openCollectiveDetail(activity, collective);
            }

            @Override
            public void requestLink(Collective collective) {
                if (filter != null && filter.accepts(collective)) {
                    CustomerAnalytics.logLinkToCustomer(activity, collective);
                    new LinkRequestTask(activity, collective.getId()).execute();
                }
            }
        };
    }

    public static void openCollectiveDetail(AppCompatActivity activity, Collective collective) {
        CustomerAnalytics.logViewDetail(activity, collective);
        Intent detailIntent = new Intent(activity, CollectiveDetailActivity.class);
        // The collective travels under the key "collective", so CollectiveDetailActivity has to
        // read that same key.
        detailIntent.putExtra("collective", collective);
        activity.startActivity(detailIntent);
    }
}
