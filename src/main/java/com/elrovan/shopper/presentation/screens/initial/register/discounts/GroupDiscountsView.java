/*
 * Callbacks the presenter makes on its cast view: show the fetched benefits, report a finished
 * registration, or send a successful activation home or to location entry.
 */
package com.elrovan.shopper.presentation.screens.initial.register.discounts;

import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.base2.BaseView;

import java.util.List;

public interface GroupDiscountsView extends BaseView {
    void showInsertLocation(Shopper shopper);

    void showBenefits(List <Benefit> benefits);

    void showRegistrationDone();

    void navigateHome();
}
