/*
 * Holds the retail id, name and discount list for the discounts screen and pushes them to the view
 * on every start through showSubtitle and showDiscounts. The values come from the constructor and
 * are written to and read back from the saved-state bundle under the keys id, name and discounts.
 */
package com.elrovan.shopper.presentation.screens.detail.retail.discounts;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.elrovan.model.entities.Discount;
import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

import java.util.ArrayList;
import java.util.List;

public final class DiscountsPresenter extends BasePresenter {

    private long retailId;
    private String retailName;
    /**
     * Package-visible so DiscountsFragment.showDiscounts can read the list directly.
     */
    List<Discount> discounts;

    public DiscountsPresenter(BaseView view, long r_id, String r_name, List<Discount> discounts) {
        super(view);
        this.retailId = r_id;
        this.retailName = r_name;
        this.discounts = discounts;
    }

    @Override
    public void attach(Context context) {
        super.attach(context);
    }

    /**
     * The view must be a DiscountsView; the subtitle is set before the discount rows on each
     * start.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((DiscountsView)view).showSubtitle(retailName);
        ((DiscountsView)view).showDiscounts();
    }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // With no saved bundle the constructor values are kept as they are.
        if(savedInstanceState != null) {
            retailId = savedInstanceState.getLong("id");
            retailName = savedInstanceState.getString("name");
            discounts = savedInstanceState.getParcelableArrayList("discounts");
        }
    }

    @Override
    public final void onSaveState(Bundle outstate) {
        outstate.putLong("id", retailId);
        outstate.putString("name", retailName);
        // The list is cast to ArrayList for the bundle, so it must be an ArrayList or null.
        outstate.putParcelableArrayList("discounts", (ArrayList<? extends Parcelable>) discounts);
        super.onSaveState(outstate);
    }
}
