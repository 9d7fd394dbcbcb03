/*
 * Holds the state of the group discounts screen: the email, password and location for a new
 * registration, or an existing Shopper, plus the selected benefit ids. It fetches the collective
 * benefits each time it resumes and pauses that use case when it pauses. Its response handlers
 * hide the loading indicator and pass results to the GroupDiscountsView it was built with. The
 * fragment reads these package-private fields directly to build the register or activate request.
 */
package com.elrovan.shopper.presentation.screens.initial.register.discounts;

import android.content.Context;
import android.os.Bundle;

import com.e.a.h;
import com.elrovan.app.helpers.usecases.UseCaseCache;
import com.elrovan.benefits.load.dics.FetchColectiveBenefits;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.entities.Benefit;
import com.elrovan.model.entities.Location;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.base2.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public final class GroupDiscountsPresenter extends BasePresenter {
    /**
     * Set to an ArrayList by both constructors and by restore, which the cast in onSaveState
     * depends on. Each id appears at most once.
     */
    List<Integer>  selectedBenefitIds;
    Shopper shopper;
    String password;
    Location location;
    String email;


    public GroupDiscountsPresenter(BaseView view, String email, String password, Location location) {
        super(view);
        this.email = email;
        this.password = password;
        this.location = location;
        this.selectedBenefitIds = new ArrayList<>();
    }

    public GroupDiscountsPresenter(BaseView view, Shopper shopper) {
        super(view);
        this.shopper = shopper;
        this.selectedBenefitIds = new ArrayList<>();
    }

    @Override
    public final void onCreate(Context context, Bundle savedState) {
        super.onCreate(context, savedState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Loading starts before the fetch and is hidden in colectiveBenefitsResponseReceived or in
        // onPause.
        this.showLoading();
        new FetchColectiveBenefits(context).execute();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.hideLoading();
        // Pausing the fetch keeps a result from reaching the view while the screen is not in
        // front.
        UseCaseCache.pauseUseCase(FetchColectiveBenefits.class);
    }

    @Override
    public final void onViewStateRestored(Bundle savedState) {
        super.onViewStateRestored(savedState);
        if (savedState != null) {
            // Reads back the keys written by onSaveState, replacing the list built in the
            // constructor.
            this.selectedBenefitIds = savedState.getIntegerArrayList("benefits");
            if (savedState.containsKey("email")) {
                this.email = savedState.getString("email");
                this.password = savedState.getString("password");
                this.location = savedState.getParcelable("location");
            } else {
                this.shopper = savedState.getParcelable("shopper");
            }
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putString("email", this.email);
        outState.putString("password", this.password);
        outState.putParcelable("location", this.location);
        // The cast holds because the list is always an ArrayList.
        outState.putIntegerArrayList("benefits", (ArrayList <Integer>) this.selectedBenefitIds);
        outState.putParcelable("shopper", this.shopper);
    }

    public final void selectBenefit(int benefitId) {
        Integer id = benefitId;
        // The contains check keeps ids unique: selecting 5 twice leaves [5], not [5, 5].
        if (!this.selectedBenefitIds.contains(id)) {
            this.selectedBenefitIds.add(id);
        }
    }

    public final void deselectBenefit(int benefitId) {
        // Boxing matters here. remove(Integer) deletes the value, so deselecting 3 from [7, 3]
        // gives [7], whereas remove(int 3) would treat 3 as an index.
        Integer id = benefitId;
        if (this.selectedBenefitIds.contains(id)) {
            this.selectedBenefitIds.remove(id);
        }
    }

    @Override
    @h
    public final void onError(AppError e) {
        super.onError(e);
    }

    @h
    public final void colectiveBenefitsResponseReceived(Benefit.Data  data) {
        this.hideLoading();
        GroupDiscountsView view = (GroupDiscountsView) this.view;
        List<Benefit> benefits = data.getItems();
        view.showBenefits(benefits);
    }

    @h
    public final void registerShopperResponseReceived(Long shopperId) {
        long id = shopperId;
        this.hideLoading();
        GroupDiscountsView view = (GroupDiscountsView) this.view;
        view.showRegistrationDone();
    }

    @h
    public final void shopperActivateResponseReceived(Shopper shopper) {
        this.hideLoading();
        GroupDiscountsView view = (GroupDiscountsView) this.view;
        // Only status 2 counts as a successful activation. A valid residence then goes home and an
        // invalid one asks for a location; any other status goes to onError as an AppError.
        if (shopper.getStatus() == 2) {
            if (shopper.getResidence().isValid()) {
                view.navigateHome();
            } else {
                view.showInsertLocation(shopper);
            }
        } else {
            onError(new AppError("findByToken returns status != 2"));
        }
    }
}
