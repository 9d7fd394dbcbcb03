/*
 * Runs after the delay posted from the retail adapter and shows the explore retail showcase on the
 * view a ViewProvider supplies. The result is kept on the fragment. It works only through the
 * fragment's package-private flags and fields, which all posted tasks share.
 */
package com.elrovan.shopper.presentation.screens.explore.retails;

import android.app.Activity;
import android.view.View;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

final class RetailsShowcaseTask implements Runnable {

    private final RecommendationsRetailsFragment fragment;
    private final ViewProvider viewProvider;

    private RetailsShowcaseTask(RecommendationsRetailsFragment fragment, ViewProvider viewProvider) {
        this.fragment = fragment;
        this.viewProvider = viewProvider;
    }

    public static Runnable create(RecommendationsRetailsFragment fragment, ViewProvider viewProvider) {
        return new RetailsShowcaseTask(fragment, viewProvider);
    }

    // Shows the showcase once, only while the fragment is visible and added
    @Override
    public void run() {

                // Each b call on the adapter posts its own task, but once one sets showcaseShown,
                // later tasks fail this test.
                if (!fragment.showcaseShown && fragment.userVisible) {
                    // Setting the flag this early means a run that passes the first test uses up
                    // the single attempt, even if l() or the null check then stops it.
                    fragment.showcaseShown = true;
                    if (fragment.l()) {
                        if (viewProvider != null) {
                        View view = viewProvider.getView();
                        fragment.showcaseView = ShowcaseHelper.showShowcaseWithShotId((Activity) fragment.h(), view, R.string.showcase_explore_retails_1_title, R.string.showcase_explore_retails_1_description, fragment.i().getInteger(R.integer.showcase_id_explore_retails_1));
                    }
                }
            }
        }
    }
