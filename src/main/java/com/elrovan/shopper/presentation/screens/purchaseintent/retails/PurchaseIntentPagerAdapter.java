/*
 * Supplies the two tabs of the retails screen. Position 0 is a map fragment and any other position
 * is a list fragment, both built for the same product with a retail listener from RetailNavigator.
 * The adapter keeps the most recently created fragments in package-visible fields, and the
 * activity reads them directly. The three-argument override clears the field for its position
 * before delegating to the superclass, so activity code must null-check these fields. setConnected
 * forwards a flag to the live map only.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.retails;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.r;
import android.support.v4.app.v;
import android.view.ViewGroup;

import com.elrovan.model.entities.Product;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.navigation.retail.RetailNavigator;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.list.RetailListFragment;
import com.elrovan.shopper.presentation.screens.purchaseintent.retails.view.RetailMapFragment;

/**
 * Permite controlar el renderizado de los fragmentos que
 * se visualizan en las diferentes tabs.
 *
 */

public final class PurchaseIntentPagerAdapter extends v {
    private final int pageCount;
    private String[] titles;
    RetailMapFragment mapFragment;
    RetailListFragment listFragment;
    private Product product;
    private Context context;

    public PurchaseIntentPagerAdapter(r fm, Context context, Product product) {
        super(fm);
        this.product = product;
        this.context = context;
        // The page count is fixed at 2, matching the two titles filled below; b indexes titles
        // directly, so position 2 or higher would throw ArrayIndexOutOfBoundsException.
        this.pageCount = 2;
        titles = new String[pageCount];

        this.titles[0] = context.getResources().getString(R.string.map);
        this.titles[1] = context.getResources().getString(R.string.list);
    }

    @Override
    public final Fragment a(int position) {
        if (position == 0) {
            // The context is cast to f_2 here, so the adapter must be built with a context of that
            // type; the activity passes itself.
            mapFragment = RetailMapFragment.newInstance(product,
                    RetailNavigator.createRetailListener((android.support.v7.a.f_2) context));
            return mapFragment;
        }
        else {
            listFragment = RetailListFragment.newInstance(product,
                    RetailNavigator.createRetailListener((android.support.v7.a.f_2) context));
            return listFragment;

        }
    }

    @Override
    public final void a(ViewGroup container, int position, Object object) {
        // Positions 0 and 1 clear their own field; any other position clears neither before the
        // call to super.
        if (position == 0) {
            mapFragment = null;
        }

        if (position == 1) {
            listFragment = null;
        }
        super.a(container, position, object);
    }

    @Override
    public final CharSequence b(int position) {
        return titles[position];
    }

    @Override
    public final int c() {
        return pageCount;
    }

    /**
     * Acts only when both the map fragment and its map exist; otherwise the flag is dropped and
     * not kept for later.
     */
    public final void setConnected(boolean connected) {
        if (mapFragment != null && mapFragment.map != null) {
            try {
                mapFragment.map.a(connected);
            } catch (SecurityException exception) {
                // We don't have permissions
            }
        }
    }
}
