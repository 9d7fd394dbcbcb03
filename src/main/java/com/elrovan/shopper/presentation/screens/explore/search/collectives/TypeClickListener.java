/*
 * Sends the current type filters to the host when the type button is tapped;
 * SearchCollectiveFragment attaches it to that button.
 */
package com.elrovan.shopper.presentation.screens.explore.search.collectives;

import android.view.View;

final class TypeClickListener implements View.OnClickListener {

    private final SearchCollectiveFragment fragment;

    private TypeClickListener(SearchCollectiveFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(SearchCollectiveFragment fragment) {
        return new TypeClickListener(fragment);
    }

    @Override
    public final void onClick(View v) {
        // Passes the presenter's type list so the picker opens with it preselected. The host's
        // onTypesSelected opens the picker with request code 2.
        this.fragment.listener.onTypesSelected(((SearchCollectivePresenter) this.fragment.getPresenter()).types);
    }
}
