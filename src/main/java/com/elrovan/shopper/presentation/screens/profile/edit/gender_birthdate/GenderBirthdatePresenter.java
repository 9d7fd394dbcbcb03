/*
 * Drives the gender and birthdate edit screen: it fills the view's input widgets from a Shopper,
 * writes the date picked in a DatePicker into the birthdate field, and handles profile save
 * results according to ScreenState. In SAVING_DATA a result goes to the parent presenter. In
 * LINKING_TO_CUSTOMER it is taken as the outcome of a link request to the customer: success stores
 * the shopper and notifies the view, and failure shows an error and returns to SAVING_DATA. The
 * customer and the state are written to the saved-instance Bundle and read back so they survive
 * recreation.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;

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

/**
 * Presenter del EditFragment genero y fecha de nacimiento
 */
public final class GenderBirthdatePresenter extends ProfileEditPresenter {

    /**
     * The two phases a save result can belong to; onProfileChangesDone picks its branch on this
     * value.
     */
    enum ScreenState {
        SAVING_DATA, LINKING_TO_CUSTOMER
    }

    /**
     * Customer the shopper is linked to; it may be null, and then onResume shows no prompt.
     */
    CustomerBase customer;

    /**
     * Starts in SAVING_DATA, and a failed link result puts it back there.
     */
    ScreenState screenState = ScreenState.SAVING_DATA;

    public GenderBirthdatePresenter(BaseView v, CustomerBase customer) {
        super(v, 0);
        this.customer = customer;
    }

    @Override
    public final void onResume() {
        super.onResume();
        GenderBirthdateView view = (GenderBirthdateView) super.view;
        // Only SocialProject, Onl and Collective customers set a prompt; any other customer type
        // leaves the view's title untouched.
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
            // Both values are restored together, and only when a customer key was saved;
            // onSaveState writes both keys even when customer is null.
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

        EditText editBirthdate = null;
        // Assumes getInputViews returns at least three views, with at most two of them
        // ImageButtons, since buttons has two slots filled in order; for views [button, button,
        // edit] the buttons land in slots 0 and 1 and the third pass binds the birthdate.
        ImageButton[] buttons = new ImageButton[2];
        int pos = 0;
        View[] views = ((GenderBirthdateView) view).getInputViews();
        for (int i = 0; i < 3; i++) {
            if(views[i] instanceof ImageButton) {
                buttons[pos] = (ImageButton) views[i];
                pos++;
            } else if(views[i] instanceof EditText) {
                editBirthdate = (EditText) views[i];
                bindBirthdate(new EditText[] {editBirthdate}, shopper);
            }
        }
        // bindGender runs once, after the loop; if fewer than two buttons were found, the
        // remaining slots are still null.
        bindGender(buttons, shopper);
    }

    @Subscribe
    @Override
    public final void onError(AppError appError) {
        super.onError(appError);
    }

    @Subscribe
    @Override
    public final void onProfileChangesDone(Boolean saved) {
        // Loading is hidden before branching, so it goes away for both plain save results and link
        // results.
        hideLoading();
        if(screenState == ScreenState.SAVING_DATA) {
            super.onProfileChangesDone(saved);
        } else {
            if(saved) {
                // The shopper is stored locally only once the link request succeeds. On failure
                // an error toast is shown and the next save starts over.
                ShopperPreferences.saveShopper(context, this.shopper);
                Toasts.showToast(context, R.string.link_request_sended_success);
                ((GenderBirthdateView) view).onSaved(saved);
            } else {
                Toasts.showToast(context, R.string.link_request_sended_error);
                screenState = ScreenState.SAVING_DATA;
            }
        }
    }

    /**
     * Actualización de la fecha de nacimiento cuando el DatePicker es modificado
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months are zero-based, so one is added: picking 5 March 2020 gives dayOfMonth
        // 5, monthOfYear 2 and year 2020, formatted with 5, 3 and 2020.
        String dateSelected = context.getString(R.string.birthdate_formatted,
                dayOfMonth, monthOfYear + 1, year);

        EditText birthdateEdit = null;

        View[] views = ((GenderBirthdateView) view).getInputViews();
        // Only the first EditText among the first three input views receives the date; if there is
        // none, nothing is written.
        for (int i = 0; i < 3; i++) {
            if (views[i] instanceof EditText) {
                birthdateEdit = (EditText) views[i];
                break;
            }
        }
        if (birthdateEdit != null) {
            birthdateEdit.setText(dateSelected);
        }
    }
}
