package com.elrovan.shopper.presentation.shared.showcase;

import android.view.View;

/**
 * Contract which enables views to be retrieved
 */
public interface ViewProvider {
    /**
     * Returns the main view of the class
     */
    View getView();

    /** The view a showcase points at; the main view unless a screen names another. */
    default View getShowcaseTarget() { return getView(); }
}
