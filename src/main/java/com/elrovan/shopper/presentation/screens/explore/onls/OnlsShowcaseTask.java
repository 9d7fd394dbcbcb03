/*
 * Runs after a delay posted by the fragment's adapter and shows the explore ONL showcase on the
 * item view supplied by a ViewProvider. It reads and sets the fragment's package-private
 * userVisible and showcaseShown flags, which tie every posted task to one shared attempt.
 */
package com.elrovan.shopper.presentation.screens.explore.onls;

import android.app.Activity;
import android.view.View;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.shared.showcase.ShowcaseHelper;
import com.elrovan.shopper.presentation.shared.showcase.ViewProvider;

final class OnlsShowcaseTask implements Runnable {

    private final RecommendationsOnlsFragment fragment;
    private final ViewProvider viewProvider;

    private OnlsShowcaseTask(RecommendationsOnlsFragment fragment, ViewProvider viewProvider) {
        this.fragment = fragment;
        this.viewProvider = viewProvider;
    }

    public static Runnable create(RecommendationsOnlsFragment fragment, ViewProvider viewProvider) {
        return new OnlsShowcaseTask(fragment, viewProvider);
    }

    // Shows the showcase once, only while the fragment is visible and added
    @Override
    public void run() {
        if (!fragment.showcaseShown && fragment.userVisible) {
            // The flag is set before the l() and null checks, so once a run gets this far no later
            // task tries again, even if nothing was shown.
            fragment.showcaseShown = true;
            if (fragment.l()) {
                if (viewProvider != null) {
                    View view = viewProvider.getView();
                    ShowcaseHelper.showShowcaseWithShotId((Activity) fragment.h(), view, R.string.showcase_explore_onls_1_title, R.string.showcase_explore_onls_1_description, fragment.i().getInteger(R.integer.showcase_id_explore_onls_1));
                    fragment.showcaseShown = true;
                }
            }
        }
    }
}
