/*
 * Holds a retail's loyalty services and discounts for LoyaltyFragment and asks the view to render
 * both on every start. The lists come from the fragment's arguments and are kept across recreation
 * in the saved state bundle under their own keys.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.loyalty;

import android.content.Context;
import android.os.Bundle;

import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.LoyaltyDiscount;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class LoyaltyPresenter
        extends BasePresenter {
    private long retailId;
    List<Benefit> services;
    List<LoyaltyDiscount> discounts;

    public LoyaltyPresenter(BaseView view,
            long retailId,
            List<Benefit> services,
            List<LoyaltyDiscount> discounts) {
        super(view);
        this.retailId = retailId;
        this.services = services;
        this.discounts = discounts;
    }

    @Override
    public final void attach(Context context) {
        super.attach(context);
    }

    /**
     * Services are rendered before discounts. Both render methods clear their containers first, so
     * calling this on each start redraws rather than appends.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((LoyaltyView) this.view).renderServices();
        ((LoyaltyView) this.view).renderDiscounts();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A non-null bundle replaces all three fields, even when a key is absent: a missing key
        // yields 0 for the id and null for the lists, which then render as placeholders.
        if (savedInstanceState != null) {
            this.retailId = savedInstanceState.getLong("key_id");
            this.services = savedInstanceState.getParcelableArrayList("key_services");
            this.discounts = savedInstanceState.getParcelableArrayList("key_discounts");
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        outState.putLong("key_id", retailId);
        // The casts need ArrayLists or null. The lists normally come from getParcelableArrayList,
        // which returns an ArrayList.
        outState.putParcelableArrayList("key_services", (ArrayList) services);
        outState.putParcelableArrayList("key_discounts", (ArrayList) discounts);
        super.onSaveState(outState);
    }


}
