/*
 * Forwards a tap on the close button to the fragment's listener field, which onAttach sets when
 * the hosting activity implements RetailTypeSelectListener.
 */
package com.elrovan.shopper.presentation.screens.purchaseintent.selectproduct.selectretailtype;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    final RetailTypeSelectFragment fragment;

    CloseClickListener(RetailTypeSelectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.listener.onCloseClicked();
    }
}
