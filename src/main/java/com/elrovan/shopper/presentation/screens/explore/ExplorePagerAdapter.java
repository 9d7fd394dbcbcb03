/*
 * Supplies the three explore pages (retails, collectives and onls) and their titles from string
 * resources. a(int) builds a new fragment for a position. a(ViewGroup, int) takes the fragment
 * from the superclass and gives it a listener made by the matching navigator from the stored
 * context. It then calls createAdapter when the fragment already has a presenter. The context must
 * be an android.support.v7.a.f_2, since each page casts it to that type.
 */
package com.elrovan.shopper.presentation.screens.explore;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.v;
import android.view.ViewGroup;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.collective.nav.CollectiveNavigator;
import com.elrovan.shopper.presentation.navigation.onl.OnlNavigator;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.screens.explore.recommendations.collectives.CollectivesFragment;
import com.elrovan.shopper.presentation.screens.explore.onls.RecommendationsOnlsFragment;
import com.elrovan.shopper.presentation.screens.explore.retails.RecommendationsRetailsFragment;

public final class ExplorePagerAdapter extends v {
    private String titles[];

    private Context context;

    public ExplorePagerAdapter(r fm, Context context) {
        super(fm);
        this.context = context;
        // The title order must match the positions used in a(int) and a(ViewGroup, int): 0
        // retails, 1 collectives, 2 onls.
        titles = new String[3];
        titles[0] = context.getResources().getString(R.string.retails);
        titles[1] = context.getResources().getString(R.string.collectives);
        titles[2] = context.getResources().getString(R.string.onls);
    }

    @Override
    public final Fragment a(int position) {
        // Any position other than 0 or 1 gives an onls page, though c() limits positions to 0, 1
        // and 2.
        return position == 0 ? RecommendationsRetailsFragment.newInstance() : (position == 1 ? CollectivesFragment.newInstance() : RecommendationsOnlsFragment.newInstance());
    }

    @Override
    public final Object a(ViewGroup container, int position) {
        Fragment c;
        // Listeners are assigned here on every instantiation, not only when a(int) creates the
        // fragment, so each page instance handed out has one.
        c = (Fragment) super.a(container, position);
        if (position == 0) {
            RecommendationsRetailsFragment fragment = (RecommendationsRetailsFragment)c;
            // The cast throws ClassCastException if the adapter was built with any other Context
            // type.
            fragment.presenter = RetailNavigator.createRetailCardListener((android.support.v7.a.f_2)context);
            // createAdapter runs only once the fragment reports a presenter.
            if (fragment.getPresenter() != null) {
                fragment.createAdapter();
            }
        } else if (position == 1) {
            CollectivesFragment fragment = (CollectivesFragment)c;
            fragment.linkListener = CollectiveNavigator.createCollectiveListPresenter((android.support.v7.a.f_2)context);
            if (fragment.getPresenter() != null) {
                fragment.createAdapter();
            }
        } else if (position == 2) {
            RecommendationsOnlsFragment fragment = (RecommendationsOnlsFragment)c;
            fragment.presenter = OnlNavigator.createOnlCallbacks((android.support.v7.a.f_2)context);
            if (fragment.getPresenter() != null) {
                fragment.createAdapter();
            }
        }

        return c;
    }


    @Override
    public final int c() {
        return 3;
    }

    @Override
    public final CharSequence b(int position) {
        // There is no bounds check; a position outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
