/*
 * Callbacks the presenter and fragment use on this view: a chosen product after it is saved, or
 * unmatched free text.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct;

import com.elrovan.model.entities.Entity;
import com.elrovan.shopper.presentation.base2.BaseView;

public interface SelectProductView extends BaseView
{
    void onProductSelected(Entity product);
    void onQuerySubmitted(String query);
}
