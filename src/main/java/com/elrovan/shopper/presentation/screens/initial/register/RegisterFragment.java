/*
 * Registration form that collects a Location picked from suggestions plus an email, a password and
 * a repeated password. It checks them in a fixed order and, once all pass, shows loading and
 * starts an ExistsLoginRequest for the email. The fragment fills all three constructor roles of
 * its RegisterPresenter, so the presenter's checks and focus calls all run against these fields.
 * The chosen Location is kept in the presenter's selectedLocation, and navigateHome hands it, with
 * the email and password, to the host's RegisterListener.
 */
package com.elrovan.shopper.presentation.screens.initial.register;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elrovan.common.utils.Validators;
import com.elrovan.shopper.emailcheck.ExistsLoginRequest;
import com.elrovan.model.entities.Location;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.c.ApiConnectionListener;
import com.elrovan.shopper.helpers.c.Connectivity;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;
import com.elrovan.shopper.presentation.shared.views.autocompleteview.AutoCompleteView;

public final class RegisterFragment extends BaseFragment implements
        TextView.OnEditorActionListener,
        Connectivity, ApiConnectionListener,
        RegisterNavigator {

    /* package */ EditText emailField;
    private EditText passwordField;
    private EditText repeatPasswordField;
    private AutoCompleteView locationField;

    /* package */ RegisterFragment.RegisterListener listener;

    @Override
    public final String getScreenName() {
        return "Login / Register With Email";
    }

    public static RegisterFragment newInstance(ToolbarHost host) {
        RegisterFragment fragment = new RegisterFragment();
        // RegisterActivity also calls setTracker on a restored fragment, so both new and restored
        // forms receive the current ToolbarHost that the view builder reads from this.tracker.
        fragment.setTracker(host);

        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        // Passing this for all three parameters lets submit() reach the fragment's own checks
        // through presenter.formView and presenter.callbacks, and lets the presenter call
        // navigateHome on it.
        initPresenter(new RegisterPresenter(this, this, this));

        super.a(savedInstanceState);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_fields, container, false);

        this.emailField = (EditText) rootView.findViewById(R.id.register_et_email);
        this.emailField.setOnEditorActionListener(this);
        // The focus listener restores NEXT on the email field after connect() switched it to DONE.
        this.emailField.setOnFocusChangeListener(EmailFocusChangeListener.create(this));

        this.passwordField = (EditText) rootView.findViewById(R.id.register_et_password);
        this.passwordField.setOnEditorActionListener(this);

        this.repeatPasswordField = (EditText) rootView.findViewById(R.id.register_et_repeat_password);
        this.repeatPasswordField.setOnEditorActionListener(this);

        this.locationField = (AutoCompleteView) rootView.findViewById(R.id.register_et_location);
        final RegisterFragment self = this;
        // Picking a suggestion stores its Location in the presenter and moves to email; text typed
        // without picking one leaves selectedLocation unchanged, so isConnected() can still fail
        // on the location.
        this.locationField.setOnItemSelectedListener((item) -> {
            Location location = (Location) item;
            ((RegisterPresenter) self.getPresenter()).selectedLocation = location;
            self.emailField.requestFocus();
        });
        this.locationField.setOnEditorActionListener(this);

        Button nextButton = (Button) rootView.findViewById(R.id.register_btn_next);
        nextButton.setOnClickListener(NextButtonClickListener.create(this));

        // configure toolbar
        ToolbarHost host = this.tracker;
        Toolbar toolbar = host.getToolbar();
        host.configureActionBar(b(R.string.title_register), true);
        // The navigation click reports registration finished to the listener, which in
        // RegisterActivity closes the whole activity.
        host.setNavigationClickListener(toolbar, BackButtonClickListener.create(this));
        return rootView;
    }

    @Override
    public final void a(Context context) {
        super.a(context);
        // listener stays null when the context does not implement RegisterListener, so
        // navigateHome and the back button depend on a host that does.
        if (context instanceof RegisterFragment.RegisterListener) {
            this.listener = (RegisterFragment.RegisterListener) context;
        }
    }

    @Override
    public final void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean ret = false;
        // DONE from any field submits, and every field except repeat password has its action
        // switched back to NEXT, e.g. the email field after connect() made it DONE.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.submit();
            ret = true;
            if (v.getId() != R.id.register_et_repeat_password) {
                v.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        } else if (actionId == EditorInfo.IME_ACTION_NEXT &&
                v.getId() == R.id.register_et_location) {

            // NEXT on the location field takes the suggestion at index 0 of the adapter; with no
            // adapter or no items, ret stays false and the action is left to the widget's default
            // handling.
            if (this.locationField.getAdapter() != null && this.locationField.getAdapter().getCount() > 0) {
                Location location = (Location) this.locationField.getAdapter().getItem(0);
                this.locationField.setText(location.getSuggestionTextWithoutFormat());

                // make sure our RegisterPresenter has location reference
                ((RegisterPresenter) this.getPresenter()).selectedLocation = location;

                this.emailField.requestFocus();
                ret = true;
            }
        }

        // Returning true tells the widget that the action was consumed.
        return ret;
    }

    /**
     * Verify user input data and start registration process
     */
    /* package */ void submit() {

        // dismiss keyboard
        Validators.hideKeyboard(this.g(), this.emailField);

        // A null Editable becomes "" so the request below never receives null.
        String user = this.emailField.getText() != null ? this.emailField.getText().toString() : "";

        RegisterPresenter presenter = (RegisterPresenter) this.getPresenter();
        // presenter.view is this fragment, cast to its ApiConnectionListener side so the dismiss
        // listeners can call its focus methods.
        ApiConnectionListener fieldsView = (ApiConnectionListener) presenter.view;

        // show the first validation error, otherwise check whether the email is already taken
        if (!presenter.formView.isConnected()) {
            presenter.showErrorDialog(presenter.context.getString(R.string.warning),
                    presenter.context.getString(R.string.error_empty_fields),
                    FocusEmptyFieldOnDismissListener.create(fieldsView));
        } else if (!presenter.formView.isConnecting()) {
            presenter.showErrorDialog(presenter.context.getString(R.string.warning),
                    presenter.context.getString(R.string.error_email_incorrect),
                    FocusEmailOnDismissListener.create(fieldsView));
        } else if (!presenter.callbacks.hasNetwork()) {
            presenter.showErrorDialog(presenter.context.getString(R.string.warning),
                    presenter.context.getString(R.string.error_passwords_are_not_equals),
                    FocusPasswordOnDismissListener.create(fieldsView));
        } else if (!presenter.callbacks.isOnline()) {
            presenter.showErrorDialog(presenter.context.getString(R.string.warning),
                    presenter.context.getString(R.string.error_passwords_min_chars),
                    RefreshOnDismissListener.create(fieldsView));
        } else {
            // hideLoading is later called in the presenter's emailCheckedResponseReceived on both
            // outcomes.
            presenter.showLoading();
            new ExistsLoginRequest(presenter.context, user).execute();
        }
    }

    @Override
    public final boolean isConnected() {
        // True only when a Location was chosen and all three text fields are non-empty;
        // TextUtils.isEmpty counts null as empty, and location text typed without a selection
        // fails the first term.
        return ((RegisterPresenter) this.getPresenter()).selectedLocation != null &&
                !TextUtils.isEmpty(this.emailField.getText()) &&
                !TextUtils.isEmpty(this.passwordField.getText()) &&
                !TextUtils.isEmpty(this.repeatPasswordField.getText());
    }

    @Override
    public final boolean isConnecting() {
        // Null text counts as invalid; the format rule itself is in Validators.isValidEmail.
        return this.emailField.getText() != null &&
                Validators.isValidEmail(this.emailField.getText().toString());
    }

    @Override
    public final void navigateHome() {
        // The shown caller is the presenter's emailCheckedResponseReceived when exists is false;
        // the raw field texts are passed on as entered.
        String email = this.emailField.getText().toString();
        String password = this.passwordField.getText().toString();
        this.listener.onRegistrationDataReady(
                ((RegisterPresenter) this.getPresenter()).selectedLocation,
                email, password);
    }

    @Override
    public final void connect() {
        // With DONE on the email field, the user can submit again straight from it after fixing
        // the address; EmailFocusChangeListener sets NEXT again once focus leaves.
        this.emailField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.emailField.requestFocus();
    }

    @Override
    public final void onConnected() {
        this.passwordField.requestFocus();
    }

    @Override
    public final void onConnectionLost() {
        // focus first empty field
        EditText[] viewArray = new EditText[] {this.locationField, this.emailField, this.passwordField, this.repeatPasswordField};

        for (EditText view : viewArray) {
            if (TextUtils.isEmpty(view.getText().toString())) {
                view.requestFocus();
                break;
            }
        }
    }


    /**
     * Determine if passwords are equals
     */
    @Override
    public final boolean hasNetwork() {
        // The comparison is exact, so case and trailing spaces matter; two empty fields would
        // compare equal, but isConnected() rejects them first.
        return this.passwordField.getText().toString().equals(this.repeatPasswordField.getText().toString());
    }

    /**
     * Determine if password has the minimum length
     */
    @Override
    public final boolean isOnline() {
        // The length threshold is set in Validators.isPasswordLongEnough; only the first field is
        // checked because hasNetwork already required the repeat to match.
        return Validators.isPasswordLongEnough(this.g(), this.passwordField.getText().toString());
    }

    /**
     * Implemented by RegisterActivity: onRegistrationDataReady receives the chosen location and
     * credentials, and onRegistrationFinished ends the flow.
     */
    public interface RegisterListener {
        void onRegistrationDataReady(Location mSelectedLocation, String email, String password);

        void onRegistrationFinished();
    }
}
