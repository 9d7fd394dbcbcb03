/*
 * On a tap, passes the presenter's current benefit selections to the fragment's filterListener.
 * SearchRetailActivity then opens the benefits picker with request code 3, and the result replaces
 * benefitItems.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.view.View;

final class DiscountTypeClickListener implements View.OnClickListener {
    private final SearchRetailFragment fragment;

    private DiscountTypeClickListener(SearchRetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchRetailFragment fragment) {
        return new DiscountTypeClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.filterListener.onBenefitsSelected(
                ((SearchRetailPresenter) fragment.getPresenter()).benefitItems);
    }
}
