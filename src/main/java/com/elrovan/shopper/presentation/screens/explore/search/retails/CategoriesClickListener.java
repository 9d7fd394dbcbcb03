/*
 * On a tap, passes the presenter's current category selections to the fragment's filterListener.
 * SearchRetailActivity then opens the product-family picker with request code 1, and the result
 * replaces categoryItems.
 */
package com.elrovan.shopper.presentation.screens.explore.search.retails;

import android.view.View;

final class CategoriesClickListener implements View.OnClickListener {
    private final SearchRetailFragment fragment;

    private CategoriesClickListener(SearchRetailFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchRetailFragment fragment) {
        return new CategoriesClickListener(fragment);
    }

    @Override
    public final void onClick(View view) {
        fragment.filterListener.onProductFamilySelected(
                ((SearchRetailPresenter) fragment.getPresenter()).categoryItems);
    }
}
