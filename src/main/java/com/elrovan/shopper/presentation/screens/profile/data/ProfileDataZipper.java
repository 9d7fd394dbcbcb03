/*
 * Receives four values in a fixed order: shopper, selected benefits, ONL preferences and
 * collective preferences. It returns the same Shopper filled with them, and fetchProfileData in
 * ProfilePresenter supplies them in that order.
 */
package com.elrovan.shopper.presentation.screens.profile.data;

import com.elrovan.model.entities.Shopper;

import java.util.List;

// Merges the stored shopper with its selected benefits and preference lists.
final class ProfileDataZipper implements f.c.h {
    private final ProfilePresenter presenter;

    ProfileDataZipper(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object a(Object obj, Object obj2, Object obj3, Object obj4) {
        ProfilePresenter profilePresenter = this.presenter;
        Shopper shopper = (Shopper) obj;
        List benefitsSelected = (List) obj2;
        List onlPreferences = (List) obj3;
        List collectivePreferences = (List) obj4;
        // The full benefit list comes from the presenter's current profile, so that profile must
        // already be set; the selected benefits are added afterwards.
        shopper.setBenefits(profilePresenter.profile.getAllBenefits());
        shopper.setCollectiveActivityPreferences(collectivePreferences);
        shopper.setOnlActivityPreferences(onlPreferences);
        shopper.addBenefitsSelected(benefitsSelected);
        return shopper;
    }
}
