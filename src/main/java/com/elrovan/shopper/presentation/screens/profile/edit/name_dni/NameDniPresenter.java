/*
 * Backs the name and DNI screen: it fills the three text fields from the Shopper, shows a prompt
 * matching the customer kind and handles profile save results according to ScreenState.
 * NameDniFragment sets LINKING_TO_CUSTOMER before starting the link request, so the next result is
 * taken as that request's outcome. Success stores the shopper and calls showSaved; failure shows
 * an error and returns to SAVING_DATA. The customer and the state are kept in the saved-instance
 * Bundle across recreation.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.name_dni;

import android.os.Bundle;
import android.widget.EditText;

import com.e.a.Subscribe;
import com.elrovan.model.client.shared_entities.errors.AppError;
import com.elrovan.model.data.ShopperPreferences;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.model.entities.customers.collectives.Collective;
import com.elrovan.model.entities.customers.onl.Onl;
import com.elrovan.model.entities.customers.socialproject.SocialProject;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.base2.BaseView;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

public final class NameDniPresenter extends ProfileEditPresenter {

    /**
     * Package-private so NameDniFragment can set the state directly before starting the link
     * request.
     */
    enum ScreenState {
        SAVING_DATA, LINKING_TO_CUSTOMER
    }

    ScreenState screenState = ScreenState.SAVING_DATA;

    /**
     * NameDniFragment reads this for the id it sends in the link request.
     */
    CustomerBase customer;

    public NameDniPresenter(BaseView v, CustomerBase customer) {
        super(v, 0);
        this.customer = customer;
    }

    @Override
    public final void onResume() {
        super.onResume();
        NameDniView view = (NameDniView) super.view;
        // Each of SocialProject, Onl and Collective gets its own prompt, and a null or other
        // customer gets none.
        if(customer != null) {
            if(customer instanceof SocialProject) {
                view.showError(context.getString(R.string.profile_insert_name_and_dni_ps));
            } else if(customer instanceof Onl) {
                view.showError(context.getString(R.string.profile_insert_name_and_dni_onl));
            } else if(customer instanceof  Collective) {
                view.showError(context.getString(R.string.profile_insert_name_and_dni_collective));
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(savedInstanceState != null){
            // The customer and the state come back together, and only when a customer key was
            // saved.
            if(savedInstanceState.containsKey("customer")) {
                customer = savedInstanceState.getParcelable("customer");
                screenState = (ScreenState) savedInstanceState.getSerializable("screen_state");
            }
        }
    }

    @Override
    public final void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putParcelable("customer", customer);
        outState.putSerializable("screen_state", screenState);
    }

    @Override
    public final void bindShopper(Shopper shopper) {
        this.shopper = shopper;

        // Relies on getEditTexts returning first name, last name and DNI at indexes 0, 1 and 2.
        EditText[] texts = ((NameDniView) super.view).getEditTexts();
        texts[0].setText(shopper.getFirstName());
        texts[1].setText(shopper.getLastName());
        texts[2].setText(shopper.getDni());
    }


    @Subscribe @Override public final void onError(AppError appError) {
        super.onError(appError);
    }

    @Subscribe @Override public final void onProfileChangesDone(Boolean saved) {
        hideLoading();
        // In SAVING_DATA the plain save result is left to the parent presenter.
        if(screenState == ScreenState.SAVING_DATA) {
            super.onProfileChangesDone(saved);
        }  else {
            if(saved) {
                // The shopper is stored locally only after the link request succeeds. On failure
                // an error toast is shown, the listener is not told and the next save starts over.
                ShopperPreferences.saveShopper(context, this.shopper);
                Toasts.showToast(context, R.string.link_request_sended_success);
                ((NameDniView) view).showSaved(saved);
            } else {
                Toasts.showToast(context, R.string.link_request_sended_error);
                screenState = ScreenState.SAVING_DATA;
            }
        }
    }
}
