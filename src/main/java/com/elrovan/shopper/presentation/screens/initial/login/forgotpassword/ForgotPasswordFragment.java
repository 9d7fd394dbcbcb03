/*
 * Forgot-password form: one email field plus a send button. It validates the input and starts
 * ForgotPasswordTask through ForgotPasswordPresenter. The fragment is the presenter's view and its
 * ApiConnection, and the presenter's dismiss listener calls connect to bring focus and the
 * keyboard back to the field. When the reset succeeds, the presenter's dialog leads to
 * onResetFlowDone, which calls the host's onResetDone. The toolbar navigation button also calls
 * onResetDone. The host is set only if the activity implements ForgotPasswordHost.
 */
package com.elrovan.shopper.presentation.screens.initial.login.forgotpassword;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elrovan.common.utils.Validators;
import com.elrovan.password.ForgotPasswordTask;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.c.ApiConnection;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class ForgotPasswordFragment extends BaseFragment implements ApiConnection, ForgotPasswordNavigator {
    private Button sendButton;
    private EditText emailField;

    ForgotPasswordHost host;

    @Override
    public final String getScreenName() {
        return "Login / Login With Email / Forgot password";
    }

    @Override
    public final boolean isConnected() {
        return this.emailField.getText() != null && this.emailField.getText().length() > 0;
    }

    @Override
    public final boolean isConnecting() {
        // Unlike isConnected, this reads the text without a null check. submit calls it only after
        // isConnected has passed.
        return Validators.isValidEmail(this.emailField.getText().toString());
    }

    @Override
    public final void connect() {
        // Requests focus first, so the soft keyboard opens on the email field. The field must
        // already exist, because the presenter's dismiss listener calls this method.
        this.emailField.requestFocus();
        // 1 is InputMethodManager.SHOW_IMPLICIT
        ((InputMethodManager) g().getSystemService("input_method")).showSoftInput(this.emailField, 1);
    }

    /**
     * Creates the fragment without arguments. Only the tracker is set, and onCreateView needs it
     * to configure the toolbar.
     */
    public static ForgotPasswordFragment newInstance(ToolbarHost toolbarHost) {
        ForgotPasswordFragment forgotPasswordFragment = new ForgotPasswordFragment();
        forgotPasswordFragment.setTracker(toolbarHost);
        return forgotPasswordFragment;
    }

    @Override
    public final void a(Bundle bundle) {
        initPresenter(new ForgotPasswordPresenter(this, this));
        super.a(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        this.emailField = (EditText) inflate.findViewById(R.id.forgot_password_et_email);
        this.emailField.setOnEditorActionListener(SubmitEditorListener.create(this));
        this.sendButton = (Button) inflate.findViewById(R.id.forget_password_btn_send);
        this.sendButton.setOnClickListener(SendClickListener.create(this));
        ToolbarHost toolbarHost = this.tracker;
        Toolbar toolbar = toolbarHost.getToolbar();
        // The true flag here differs from the login form's false. The navigation click leaves the
        // reset flow through ToolbarNavListener.
        toolbarHost.configureActionBar(b(R.string.title_forgot_password), true);
        toolbarHost.setNavigationClickListener(toolbar, ToolbarNavListener.create(this));
        return inflate;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When the context does not implement ForgotPasswordHost, host stays null, and both
        // onResetFlowDone and ToolbarNavListener depend on it.
        if (context instanceof ForgotPasswordHost) {
            this.host = (ForgotPasswordHost) context;
        }
    }

    @Override
    public final void setConnected(Context context, boolean connected) {
        super.setConnected(context, connected);
        this.sendButton.setEnabled(connected);
    }

    /**
     * Runs the same ordered checks as the login submit: empty field first, then email format. Both
     * warnings share the presenter's dismiss listener, which refocuses the field. Only valid input
     * shows loading and runs ForgotPasswordTask with the email.
     */
    final void submit() {
        ForgotPasswordPresenter forgotPasswordPresenter = (ForgotPasswordPresenter) getPresenter();
        String email = this.emailField.getText() != null ? this.emailField.getText().toString() : "";
        if (!forgotPasswordPresenter.formView.isConnected()) {
            forgotPasswordPresenter.showErrorDialog(forgotPasswordPresenter.context.getString(R.string.warning), forgotPasswordPresenter.context.getString(R.string.error_empty_fields), forgotPasswordPresenter.dismissListener);
        } else if (!forgotPasswordPresenter.formView.isConnecting()) {
            forgotPasswordPresenter.showErrorDialog(forgotPasswordPresenter.context.getString(R.string.warning), forgotPasswordPresenter.context.getString(R.string.error_email_incorrect), forgotPasswordPresenter.dismissListener);
        } else {
            forgotPasswordPresenter.view.showLoadingIfVisible(forgotPasswordPresenter.context);
            new ForgotPasswordTask(forgotPasswordPresenter.context, email).execute();
        }
    }

    @Override
    public final void onResetFlowDone() {
        this.host.onResetDone();
    }

    public interface ForgotPasswordHost {
        void onResetDone();
    }
}
