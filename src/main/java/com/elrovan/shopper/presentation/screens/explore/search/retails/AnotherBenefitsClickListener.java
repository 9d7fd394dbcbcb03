/*
 * On a tap, passes the presenter's current other-benefit selections to the fragment's
 * filterListener. In SearchRetailActivity this opens the filter picker with request code 4. It
 * needs filterListener to be set and the presenter to be a SearchRetailPresenter.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.view.View;

final class AnotherBenefitsClickListener implements View.OnClickListener {
    private final SearchRetailFragment fragment;

    private AnotherBenefitsClickListener(SearchRetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchRetailFragment fragment) {
        return new AnotherBenefitsClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.filterListener.onFidelizationSelected(
                ((SearchRetailPresenter) fragment.getPresenter()).anotherBenefitItems);
    }
}
