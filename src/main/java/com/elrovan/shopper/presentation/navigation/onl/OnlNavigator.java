/*
 * Factories for the click callbacks used by onl and social-project lists, each closing over the
 * given f_2 activity. Link callbacks look for a CustomerFilter on that same activity. Only when
 * the filter exists and accepts the customer do they log a link event and start a request, using
 * LinkRequestUsecase for a SocialProject and LinkRequestTask otherwise. Detail callbacks log a
 * view event and open SocialProjectDetailActivity or OnlDetailActivity, passing the customer under
 * the matching extra key.
 */
package com.elrovan.shopper.presentation.navigation.onl;

import android.content.Intent;
import android.support.v7.a.f_2;

import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.notifications.link.LinkRequestUsecase;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.helpers.a.CustomerAnalytics;
import com.elrovan.shopper.presentation.socialproject.list.SocialProjectItemContract;
import com.elrovan.shopper.presentation.onl.OnlLinkListener;
import com.elrovan.shopper.presentation.onl.search.OnlSearchCallback;
import com.elrovan.shopper.presentation.navigation.filter.CustomerFilter;
import com.elrovan.shopper.presentation.screens.detail.onl.OnlDetailActivity;
import com.elrovan.shopper.presentation.screens.detail.socialproject.SocialProjectDetailActivity;

public final class OnlNavigator {
    /**
     * The instanceof lookup runs once, when the callback is built, and is not repeated on each
     * click.
     */
    public static OnlSearchCallback createOnlListener(f_2 activity) {
        CustomerFilter filter = null;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            // Built but not reported; without a filter no link is requested.
            String message = activity.getLocalClassName() +
                    " not implements " +
                    CustomerFilter.class.getName();
        }
        // An effectively final copy is needed because the anonymous class below can capture only
        // effectively final locals, and filter is assigned in two places.
        CustomerFilter finalFilter = filter;
        return new OnlSearchCallback() {

            @Override
            public void requestLink(Onl onl) {
                // Analytics is logged only after the filter accepts, so a rejected customer
                // produces neither an event nor a request.
                if (finalFilter != null && finalFilter.accepts(onl)) {
                    CustomerAnalytics.logLinkToCustomer(activity, onl);
                    // The runtime type picks the request class. For example, a SocialProject with
                    // id 7 goes through LinkRequestUsecase, and any other Onl with id 7 goes
                    // through LinkRequestTask.
                    if (onl instanceof SocialProject) {
                        new LinkRequestUsecase(activity, onl.getId()).execute();
                    } else {
                        new LinkRequestTask(activity, onl.getId()).execute();
                    }
                }
            }

            @Override
            public void onOnlClick(Onl onl) {
                CustomerAnalytics.logViewDetail(activity, onl);
                // The extra key has to match the target screen: "social_project" for
                // SocialProjectDetailActivity and "onl" for OnlDetailActivity.
                if (onl instanceof SocialProject) {
                    Intent intent = new Intent(activity, SocialProjectDetailActivity.class);
                    intent.putExtra("social_project", onl);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OnlDetailActivity.class);
                    intent.putExtra("onl", onl);
                    activity.startActivity(intent);
                }
            }
        };
    }

    /**
     * Returns a listener that has no link action and therefore does not look up a CustomerFilter.
     * Both of its click methods log a view and open the same detail screens as the other
     * factories.
     */
    public static SocialProjectItemContract createSocialProjectListener(f_2 activity) {
        return new SocialProjectItemContract() {
            @Override
            public void onOnlClick(Onl onl) {
                CustomerAnalytics.logViewDetail(activity, onl);
                if (onl instanceof SocialProject) {
                    Intent intent = new Intent(activity, SocialProjectDetailActivity.class);
                    intent.putExtra("social_project", onl);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OnlDetailActivity.class);
                    intent.putExtra("onl", onl);
                    activity.startActivity(intent);
                }
            }

            // For a non-null project the instanceof test holds, so the project is sent to
            // SocialProjectDetailActivity under "social_project".
            @Override
            public void onSocialProjectClick(SocialProject project) {
                CustomerAnalytics.logViewDetail(activity, project);
                if (project instanceof SocialProject) {
                    Intent intent = new Intent(activity, SocialProjectDetailActivity.class);
                    intent.putExtra("social_project", project);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OnlDetailActivity.class);
                    intent.putExtra("onl", project);
                    activity.startActivity(intent);
                }
            }
        };
    }

    /**
     * Uses the same filter lookup and link dispatch as createOnlListener, exposed through
     * onLinkClicked of OnlLinkListener instead of requestLink.
     */
    public static OnlLinkListener createOnlCallbacks(f_2 activity) {

        CustomerFilter filter = null;
        if (activity instanceof CustomerFilter) {
            filter = (CustomerFilter) activity;
        } else {
            String message = activity.getLocalClassName() +
                    " not implements " +
                    CustomerFilter.class.getName();
        }
        CustomerFilter finalFilter = filter;
        return new OnlLinkListener() {
            @Override
            public void onLinkClicked(Onl onl) {
                // The filter is asked again on each click, so its answer can change between clicks
                // even though the reference stays fixed.
                if (finalFilter != null && finalFilter.accepts(onl)) {
                    CustomerAnalytics.logLinkToCustomer(activity, onl);
                    if (onl instanceof SocialProject) {
                        new LinkRequestUsecase(activity, onl.getId()).execute();
                    } else {
                        new LinkRequestTask(activity, onl.getId()).execute();
                    }
                }
            }

            @Override
            public void onOnlClick(Onl onl) {
                CustomerAnalytics.logViewDetail(activity, onl);
                if (onl instanceof SocialProject) {
                    Intent intent = new Intent(activity, SocialProjectDetailActivity.class);
                    intent.putExtra("social_project", onl);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, OnlDetailActivity.class);
                    intent.putExtra("onl", onl);
                    activity.startActivity(intent);
                }
            }
        };
    }
}
