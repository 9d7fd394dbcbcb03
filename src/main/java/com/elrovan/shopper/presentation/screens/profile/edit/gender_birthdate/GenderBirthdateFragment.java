/*
 * Collects the shopper's gender and birthdate, saves them to the profile and then links the
 * shopper to a customer. The gender buttons and the birthdate field are wired to small listener
 * classes. These reach back into the package-private fields here and set the gender on the
 * presenter. Submitting reads that gender and the field text, converts the date and hands the
 * shopper to the presenter. After the presenter reports the profile saved, a LinkCustomerTask runs
 * for the customer passed in the arguments, and onSaved ends the flow through the Listener.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.gender_birthdate;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;
import com.elrovan.domain.tasks.shopper.customers.link.request.LinkCustomerTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class GenderBirthdateFragment extends BaseProfileEditFragment implements GenderBirthdateView {
    /**
     * Package-private so the click listener classes in this package can toggle and read the
     * buttons and field.
     */
    ImageButton maleButton;
    ImageButton femaleButton;
    EditText birthdateField;
    /**
     * Not stored in the arguments, so a host that recreates this fragment must set it again, as
     * the activity does.
     */
    Listener listener;

    public static GenderBirthdateFragment newInstance(Shopper shopper, CustomerBase customer, Listener listener, ToolbarHost tracker) {
        final GenderBirthdateFragment fragment = new GenderBirthdateFragment();

        // The fragment id is 0 here, and the customer travels in the same bundle under "customer".
        final Bundle arguments = newArguments(shopper, 0);
        arguments.putParcelable("customer", customer);
        fragment.e(arguments);

        fragment.listener = listener;
        // configureToolbar reads tracker during onCreateView, so tracker has to be set before the
        // view is created.
        fragment.setTracker(tracker);

        return fragment;
    }

    @Override
    public final void loadArguments() {
        // Without arguments, customer stays null and the presenter is built with it.
        CustomerBase customer = null;
        Bundle arguments = f();
        if (arguments != null) {
            customer = arguments.getParcelable("customer");
            shopper = f().getParcelable("profile_data");
        }
        initPresenter(new GenderBirthdatePresenter(this, customer));
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        a_(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final String getScreenName() {
        return "Profile / Edit / Gender and Birthdate";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fragmentView = inflater.inflate(R.layout.fragment_profile_edit_gender_birthdate, container, false);

        birthdateField = (EditText) fragmentView.findViewById(R.id.profile_edit_et_birthdate);
        // The field is not focusable, so a tap opens the date picker instead of the keyboard.
        birthdateField.setFocusable(false);
        birthdateField.setOnClickListener(BirthdateClickListener.create(this));

        maleButton = (ImageButton) fragmentView.findViewById(R.id.profile_edit_btn_male);
        maleButton.setOnClickListener(MaleClickListener.create(this));

        femaleButton = (ImageButton) fragmentView.findViewById(R.id.profile_edit_btn_female);
        femaleButton.setOnClickListener(FemaleClickListener.create(this));

        configureToolbar();

        return fragmentView;
    }

    private void configureToolbar() {
        ToolbarHost host = tracker;
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(b(R.string.profile_data), true);

        // The navigation button calls the callbacks' onNavigateUp.
        host.setNavigationClickListener(toolbar, NavigationClickListener.create(this));
    }

    @Override
    public final View[] getInputViews() {
        return new View[]{femaleButton, maleButton, birthdateField};
    }

    @Override
    public final void onSaved(Boolean empty) {
        // The empty flag is not consulted; the Listener is told the flow finished either way.
        listener.onFinished();
    }

    @Override
    public final void onFieldAction(View view) {
        onViewClicked(view);
    }

    @Override
    public final void onViewClicked(View view) {
        String birthdate = null;

        if (this.birthdateField.getText() != null && this.birthdateField.getText().length() > 0) {
            birthdate = this.birthdateField.getText().toString();
        }

        GenderBirthdatePresenter presenter = (GenderBirthdatePresenter) getPresenter();
        boolean empty;

        if (birthdate != null) {
            try {
                // UNESPECIFIED means neither gender button was pressed, and it is treated like a
                // missing field.
                if (presenter.gender != Shopper.Gender.UNESPECIFIED) {
                    presenter.showProgress();
                    // The field shows "dd / MM / yyyy", the profile stores "yyyy-MM-dd"
                    Date date = new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault()).parse(birthdate);
                    // Parsing uses the device locale for the field text, while the output uses
                    // Locale.US so the stored digits are ASCII; "07 / 03 / 1990" becomes
                    // "1990-03-07". Text that is not in the field format throws ParseException and
                    // is reported as empty.
                    String formattedBirthdate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
                    presenter.shopper.setBirthday(formattedBirthdate);
                    presenter.shopper.setGender(presenter.gender.value);
                    // The shopper is handed to the presenter here; the save itself is triggered
                    // below through save().
                    presenter.accepts(presenter.shopper);
                    empty = false;
                } else {
                    empty = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                empty = true;
            }
        } else {
            empty = true;
        }

        if (empty) {
            Toasts.showToast(g(), b(R.string.error_empty_fields), Toast.LENGTH_LONG);
        } else {
            // A true result from the presenter's save() also ends in the empty-fields toast.
            if (((ProfileEditPresenter) getPresenter()).save()) {
                Toasts.showToast(g(), b(R.string.error_empty_fields), Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    public final void onProfileSaved() {
        GenderBirthdatePresenter presenter = (GenderBirthdatePresenter) getPresenter();
        // Runs after the profile save and chains the customer link, using the id of the customer
        // taken from the arguments.
        presenter.screenState = GenderBirthdatePresenter.ScreenState.LINKING_TO_CUSTOMER;
        new LinkCustomerTask(presenter.context, presenter.customer.getId()).execute();
    }

    @Override
    public final void showError(String message) {
    }

    public interface Listener {
        /**
         * Implemented by ProfileEditGenderAndBirthdateActivity, which finishes when called.
         */
        void onFinished();
    }
}
