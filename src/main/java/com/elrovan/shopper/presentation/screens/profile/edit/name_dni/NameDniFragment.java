/*
 * Shows the first name, last name and DNI form used to link the shopper to a customer, validates
 * the entries and hands them to NameDniPresenter for upload. After the profile is reported saved,
 * the fragment switches the presenter to LINKING_TO_CUSTOMER and starts a LinkRequestTask for the
 * customer's id. When the presenter then gets a successful result in that state it calls
 * showSaved, which tells the OnSavedListener. The customer travels in the fragment arguments under
 * "customer" and the shopper under "profile_data", and loadArguments builds the presenter from
 * them.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.name_dni;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Shopper;
import com.elrovan.model.entities.customers.CustomerBase;
import com.elrovan.notifications.action.link.LinkRequestTask;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;

/**
 * Fragment referente a la informacion del perfil del Shopper.
 */
public final class NameDniFragment extends BaseProfileEditFragment implements NameDniView {

    /**
     * Interfaz que escucha cuando la solicitud de vinculacion se ha enviado correctamente.
     * */
    public interface OnSavedListener {
        /**
         * Reached through showSaved, which the presenter calls only after a successful link
         * result.
         */
        void onDone();
    }

    private TextView titleView;
    private EditText firstNameInput;
    private EditText lastNameInput;
    private EditText dniInput;

    /**
     * Set directly by newInstance and by the host activity, not stored in the arguments, so it has
     * to be set again whenever the fragment is restored.
     */
    OnSavedListener listener;

    public static NameDniFragment newInstance(Shopper shopper, CustomerBase customer, OnSavedListener listener, ToolbarHost helper) {
        NameDniFragment f = new NameDniFragment();
        Bundle arguments = newArguments(shopper, 0);
        // Shares the arguments Bundle with the shopper; loadArguments reads it back under the same
        // key.
        arguments.putParcelable("customer", customer);
        f.e(arguments);
        f.listener = listener;
        f.setHelper(helper);
        return f;
    }

    @Override
    public final String getScreenName() {
        return "Profile / Edit / Name and DNI";
    }

    @Override
    public final void loadArguments() {
        // Without arguments the shopper field keeps its current value and the presenter is built
        // with a null customer.
        CustomerBase customer = null;
        Bundle b = f();
        if(b != null) {
            customer = b.getParcelable("customer");
            shopper = f().getParcelable("profile_data");
        }

        initPresenter(new NameDniPresenter(this, customer));
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_edit_firstname_lastname_dni, container, false);

        firstNameInput = (EditText) v.findViewById(R.id.profile_edit_et_firstname);
        lastNameInput = (EditText) v.findViewById(R.id.profile_edit_et_lastname);
        dniInput = (EditText) v.findViewById(R.id.profile_edit_et_dni);

        // Each field sends its editor action to this fragment, which routes it through
        // onFieldAction into the same validation as a confirm tap.
        firstNameInput.setOnEditorActionListener(this);
        lastNameInput.setOnEditorActionListener(this);
        dniInput.setOnEditorActionListener(this);

        titleView = (TextView) v.findViewById(R.id.profile_edit_name_dni_title);

        ToolbarHost helper = this.tracker;
        Toolbar toolbar = helper.getToolbar();
        helper.configureActionBar(b(R.string.profile_data), true);
        // The toolbar's up arrow is passed on to the callbacks' onNavigateUp.
        helper.setNavigationClickListener(toolbar, new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                callbacks.onNavigateUp();
            }
        });

        return v;
    }

    @Override
    public final void onFieldAction(View view) {
        onViewClicked(view);
    }

    @Override
    public final void onViewClicked(View view) {
        // Comprobacion de los datos introducidos
        String firstName = null;
        // A field counts as filled when it has at least one character; unlike the phone screen
        // nothing is trimmed, so a single space counts as filled.
        if(firstNameInput.getText() != null && firstNameInput.getText().length() > 0) {
            firstName = firstNameInput.getText().toString();
        }

        String lastName = null;
        if(lastNameInput.getText() != null && lastNameInput.getText().length() > 0) {
            lastName = lastNameInput.getText().toString();
        }
        String dni = null;
        if(dniInput.getText() != null && dniInput.getText().length() > 0) {
            dni = dniInput.getText().toString();
        }
        // Validar dni si no está vacío
        if(dni != null && !Validators.isValidDni(dni)) {
            Toast.makeText(g(), R.string.error_dni_incorrect, Toast.LENGTH_SHORT).show();
        } else {
            NameDniPresenter p = (NameDniPresenter) getPresenter();

            boolean emptyField = false;
            // All three fields must be present to upload, and the values are written into the
            // presenter's shopper before uploadProfile sends it; a first name and a valid DNI with
            // an empty last name leave lastName null, so nothing is uploaded and the empty-fields
            // toast is shown.
            if(firstName != null && lastName != null && dni != null) {
                p.showLoading();
                p.shopper.setFirstName(firstName);
                p.shopper.setLastName(lastName);
                p.shopper.setDni(dni);
                p.uploadProfile(p.shopper);
            } else {
                emptyField = true;
            }

            if(emptyField) {
                Toasts.showToast(g(), b(R.string.error_empty_fields), Toast.LENGTH_LONG);
            } else {
                // The keyboard is hidden only once an upload has started; view is null when the
                // activity's confirm action calls in, so a fallback is passed then.
                Validators.hideKeyboard(h(), view != null ? view : q());
            }
        }
    }

    @Override
    public final void onProfileSaved() {

        final NameDniPresenter p = (NameDniPresenter) getPresenter();
        // The state is switched before the task starts, so the next onProfileChangesDone result is
        // handled as the link outcome and not as a plain save.
        p.screenState = NameDniPresenter.ScreenState.LINKING_TO_CUSTOMER;
        // Needs the presenter's customer to be non-null to read its id.
        new LinkRequestTask(p.context, p.customer.getId()).execute();

    }

    @Override public final void showError(String error) {
        // The prompt from the presenter replaces the screen title text.
        titleView.setText(error);
    }

    @Override
    public final EditText[] getEditTexts() {
        // The order matters: NameDniPresenter.bindShopper fills index 0 with the first name, 1
        // with the last name and 2 with the DNI.
        return new EditText[] {firstNameInput, lastNameInput, dniInput};
    }

    @Override
    public final void showSaved(Boolean saved) {
        // The saved flag is not read; the presenter calls this only on success.
        listener.onDone();
    }
}
