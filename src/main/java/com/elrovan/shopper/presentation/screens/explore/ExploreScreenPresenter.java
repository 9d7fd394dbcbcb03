/*
 * Presenter for the explore screen that adds nothing beyond BasePresenter and passes its view
 * straight through.
 */
package com.elrovan.shopper.presentation.screens.explore;

import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class ExploreScreenPresenter extends BasePresenter {
    public ExploreScreenPresenter(BaseView root) {
        super(root);
    }
}
