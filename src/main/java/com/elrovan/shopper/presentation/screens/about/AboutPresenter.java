/*
 * Presenter for the about screen that adds nothing to BasePresenter; the fragment uses its context
 * and view.
 */
package com.elrovan.shopper.presentation.screens.about;

import com.elrovan.shopper.presentation.base2.BasePresenter;
import com.elrovan.shopper.presentation.base2.BaseView;

public final class AboutPresenter extends BasePresenter {
    public AboutPresenter(BaseView baseView) {
        super(baseView);
    }
}
