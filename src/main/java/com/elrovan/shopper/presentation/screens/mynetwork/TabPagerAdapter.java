/*
 * Supplies the three My Network tabs, retails, collectives and onls, as fragments along with their
 * titles. Titles are read once from string resources in the constructor. a builds a fresh fragment
 * on each call and wires it to a navigator made from the context cast to f_2.
 */
package com.elrovan.shopper.presentation.screens.mynetwork;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.v;
import android.support.v7.a.f_2;

import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.collective.nav.CollectiveNavigator;
import com.elrovan.shopper.presentation.navigation.onl.OnlNavigatorListener;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigatorListener;
import com.elrovan.shopper.presentation.screens.mynetwork.collectives.CollectivesFragment;
import com.elrovan.shopper.presentation.screens.mynetwork.onls.MyNetworkOnlsFragment;
import com.elrovan.shopper.presentation.screens.mynetwork.retails.MyNetworkRetailsFragment;

public final class TabPagerAdapter extends v {
    private Context context;
    private String[] titles;

    public TabPagerAdapter(r fm, Context context) {
        super(fm);
        this.context = context;

        titles = new String[3];
        titles[0] = context.getResources().getString(R.string.retails);
        titles[1] = context.getResources().getString(R.string.collectives);
        titles[2] = context.getResources().getString(R.string.onls);
    }

    @Override
    public Fragment a(int position) {
        BaseFragment fragment;
        // Position 0 gives retails and 1 gives collectives with a lambda that opens collective
        // detail. Every other position falls to onls, so 2 and anything above it give the onls
        // tab.
        if(position == 0) {
            // The cast needs the constructor's context to be an f_2, otherwise a
            // ClassCastException is thrown.
            f_2 activity = (f_2) this.context;
            fragment = MyNetworkRetailsFragment.newInstance(new RetailNavigatorListener(activity));
        } else if(position == 1) {
            f_2 activity = (f_2) this.context;
            fragment = CollectivesFragment.newInstance(collective -> CollectiveNavigator.openCollectiveDetail(activity, collective));
        } else {
            f_2 activity = (f_2) this.context;
            fragment = MyNetworkOnlsFragment.newInstance(new OnlNavigatorListener(activity));
        }
        return fragment;
    }

    @Override
    public int c() {
        return 3;
    }


    @Override
    public CharSequence b(int position) {
        // position indexes titles directly. c returns 3 to match its length, and anything outside
        // 0 to 2 throws ArrayIndexOutOfBoundsException.
        return this.titles[position];
    }
}
