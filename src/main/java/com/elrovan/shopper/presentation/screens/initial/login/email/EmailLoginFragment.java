/*
 * Email and password login form. It passes its input to an EmailLoginPresenter and routes the
 * outcomes to the host activity through EmailLoginHost. The fragment is handed to the presenter
 * twice: once as its view and once as the ApiConnectionListener that the presenter's checks call.
 * newInstance stores the access token in the arguments. The presenter is created from that token
 * before the base setup runs. onCreateView wires the fields, the buttons and the toolbar to small
 * listener classes that call back into submit or into the host. The host must be attached and a
 * tracker set before the view is created.
 */
package com.elrovan.shopper.presentation.screens.initial.login.email;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elrovan.common.utils.Validators;
import com.elrovan.login.LoginUsecase;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.c.ApiConnectionListener;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class EmailLoginFragment extends BaseFragment implements TextView.OnEditorActionListener, ApiConnectionListener, EmailLoginView {
    private Button loginButton;
    /**
     * Set only when the attaching context implements EmailLoginHost. Otherwise it stays null, and
     * every host callback, including those in the click listeners, would then fail.
     */
    EmailLoginHost host;
    EditText emailField;
    private EditText passwordField;

    @Override
    public final String getScreenName() {
        return "Login / Login With Email";
    }

    public static EmailLoginFragment newInstance(ToolbarHost toolbarHost, String accessToken) {
        Bundle bundle = new Bundle();
        bundle.putString("key_access_token", accessToken);
        EmailLoginFragment emailLoginFragment = new EmailLoginFragment();
        emailLoginFragment.e(bundle);
        emailLoginFragment.setTracker(toolbarHost);
        return emailLoginFragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        String str = null;
        // The token is read only when arguments exist and contain the key. Otherwise the presenter
        // gets null, and submit then uses the LoginUsecase constructor without a token.
        if (!(f() == null || !f().containsKey("key_access_token"))) {
            str = f().getString("key_access_token");
        }
        initPresenter(new EmailLoginPresenter(this, this, str));
        super.a(savedInstanceState);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EmailLoginHost) {
            this.host = (EmailLoginHost) context;
        } else {
            new StringBuilder("Error: ").append(getClass().getName()).append(" - Activity not implements ").append(EmailLoginHost.class.getName());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_email_login, container, false);
        this.emailField = (EditText) inflate.findViewById(R.id.login_et_email);
        this.emailField.setOnEditorActionListener(this);
        this.emailField.setOnFocusChangeListener(EmailFocusListener.create(this));
        this.passwordField = (EditText) inflate.findViewById(R.id.login_et_password);
        this.passwordField.setOnEditorActionListener(this);
        this.loginButton = (Button) inflate.findViewById(R.id.login_btn_login);
        this.loginButton.setOnClickListener(LoginClickListener.create(this));
        ((Button) inflate.findViewById(R.id.login_btn_forget_password)).setOnClickListener(ForgotPasswordClickListener.create(this));
        // The tracker must already be set by newInstance or by the activity's restore path. The
        // toolbar title and the close action come from it.
        ToolbarHost toolbarHost = this.tracker;
        Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(b(R.string.title_login), false);
        toolbarHost.setNavigationClickListener(toolbar, CloseClickListener.create(this));
        return inflate;
    }

    @Override
    public final void c(Bundle outState) {
        super.c(outState);
    }

    @Override
    public final void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);
        // The login button follows the connection state. This requires onCreateView to have run,
        // because loginButton is assigned there.
        this.loginButton.setEnabled(connected);
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z = false;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (i == 6) {
            submit();
            z = true;
        }
        return z;
    }

    /**
     * Null text is read as an empty string before the checks run.
     */
    final void submit() {
        String email;
        if (this.emailField.getText() != null) {
            email = this.emailField.getText().toString();
        } else {
            email = "";
        }
        String password = this.passwordField.getText() != null ? this.passwordField.getText().toString() : "";
        EmailLoginPresenter emailLoginPresenter = (EmailLoginPresenter) getPresenter();
        // The checks run in order, and the first failure shows a warning dialog. Empty fields are
        // tested first, then the email format, then the presence of a token. For example, email
        // "x" with an empty password fails the first check and shows error_empty_fields. Only when
        // both checks pass does the presenter show loading and run LoginUsecase, with the token
        // when the presenter holds one.
        if (!emailLoginPresenter.loginView.isConnected()) {
            emailLoginPresenter.showErrorDialog(emailLoginPresenter.context.getString(R.string.warning), emailLoginPresenter.context.getString(R.string.error_empty_fields), DismissRecoverListener.create(emailLoginPresenter));
        } else if (!emailLoginPresenter.loginView.isConnecting()) {
            emailLoginPresenter.showErrorDialog(emailLoginPresenter.context.getString(R.string.warning), emailLoginPresenter.context.getString(R.string.error_email_incorrect), DismissFinishListener.create(emailLoginPresenter));
        } else if (emailLoginPresenter.accessToken == null) {
            emailLoginPresenter.showLoading();
            new LoginUsecase(emailLoginPresenter.context, email, password, emailLoginPresenter).execute();
        } else {
            String str = emailLoginPresenter.accessToken;
            emailLoginPresenter.showLoading();
            new LoginUsecase(emailLoginPresenter.context, email, password, str, emailLoginPresenter).execute();
        }
    }

    @Override
    public final String getEmail() {
        String str = null;
        // Returns null when the view has not been created yet or the text is null. The presenter
        // passes this value on to the resend-token action.
        if (!(this.emailField == null || this.emailField.getText() == null)) {
            str = this.emailField.getText().toString();
        }
        return str;
    }

    @Override
    public final void onDialogDismissed() {
        this.host.onCloseScreen();
    }

    @Override
    public final void onLoggedIn() {
        this.host.onNavigateHome();
    }

    @Override
    public final void openInsertLocation(Shopper shopper) {
        this.host.openInsertLocation(shopper);
    }

    @Override
    public final void showTerms(String str) {
    }

    @Override
    public final void openGroupDiscounts(Shopper shopper) {
        this.host.openGroupDiscounts(shopper);
    }

    @Override
    public final boolean isConnected() {
        // True only when both the email and the password fields hold at least one character.
        // submit uses this as its empty-fields check.
        return (this.emailField.getText() == null || this.emailField.getText().length() <= 0 || this.passwordField.getText() == null || this.passwordField.getText().length() <= 0) ? false : true;
    }

    @Override
    public final boolean isConnecting() {
        // True only when the email text passes Validators.isValidEmail. submit uses this as its
        // format check.
        return this.emailField.getText() != null && Validators.isValidEmail(this.emailField.getText().toString());
    }

    @Override
    public final void connect() {
        // Sets the email field's keyboard action to "done", so that pressing it reaches
        // onEditorAction and submits. EmailFocusListener restores "next" when the field loses
        // focus.
        this.emailField.setImeOptions(6);
        this.emailField.requestFocus();
    }

    @Override
    public final void onConnected() {
        this.passwordField.requestFocus();
    }

    @Override
    public final void onConnectionLost() {
        // Focuses the email field while it is empty, otherwise the password field. Unlike
        // getEmail, this reads the text without a null check.
        if (TextUtils.isEmpty(this.emailField.getText().toString())) {
            this.emailField.requestFocus();
        } else {
            this.passwordField.requestFocus();
        }
    }

    public interface EmailLoginHost {
        void onCloseScreen();

        void onLoginSucceeded();

        void onNavigateHome();

        void openInsertLocation(Shopper shopper);

        void openGroupDiscounts(Shopper shopper);
    }
}
