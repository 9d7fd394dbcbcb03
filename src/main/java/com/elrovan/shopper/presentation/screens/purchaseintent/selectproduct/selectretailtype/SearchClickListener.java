/*
 * Handles the search button. With at least one retail type selected, it shows loading and runs
 * AutoLearningProductSetter with the presenter's product text and the types' ids; with none
 * selected, a tap does nothing.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.view.View;

import com.elrovan.autolearning.AutoLearningProductSetter;
import com.elrovan.model.entities.customers.retail.RetailType;

import java.util.ArrayList;
import java.util.List;

final class SearchClickListener implements View.OnClickListener {

    private final RetailTypeSelectFragment fragment;

    private SearchClickListener(RetailTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(RetailTypeSelectFragment fragment) {
        return new SearchClickListener(fragment);
    }

    // Sends the product text with the ids of the selected retail types
    @Override
    public void onClick(View v) {
        RetailTypeSelectPresenter presenter = (RetailTypeSelectPresenter) fragment.getPresenter();
        // This is the adapter's own selection list, so types hidden by the current filter still
        // count.
        List<RetailType> selectedItems = presenter.adapter.selectedItems;
        if (selectedItems != null && selectedItems.size() > 0) {
            presenter.showLoading();
            List<Integer> typeIds = new ArrayList<>();
            for (RetailType type : selectedItems) {
                // intValue converts each id into the Integer list that the setter takes.
                typeIds.add(type.getRetailTypeId().intValue());
            }
            AutoLearningProductSetter setter = new AutoLearningProductSetter(
                    presenter.context, presenter.productText, typeIds);
            setter.execute();
        }

    }
}
