/*
 * Form for setting a new password with a reset token. newInstance stores the token under
 * "key_reset_token", and the fragment passes it into the ResetPasswordPresenter it creates. Both
 * the menu_ok item and the keyboard done action on the repeat field call submitPasswords. That
 * method validates the two fields and, when they pass, shows loading and starts a
 * PasswordLoginTask. The host is kept as listener when it implements NewPasswordListener; it is
 * told of success through navigateAway and of cancellation through the toolbar navigation click.
 */
package com.elrovan.shopper.presentation.screens.initial.new_password;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elrovan.presenters.tasks.shoppers.password.PasswordLoginTask;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.toolbar.ToolbarHost;
import com.elrovan.shopper.presentation.base2.BaseFragment;

public final class NewPasswordFragment extends BaseFragment implements ResetPasswordView {

    /**
     * Package-private so ToolbarNavigationListener can reach it. It stays null if the host does
     * not implement NewPasswordListener, and then navigateAway or a navigation click throws
     * NullPointerException.
     */
    NewPasswordListener listener;


    private EditText newPasswordField;
    private EditText repeatPasswordField;


    public static NewPasswordFragment newInstance(final ToolbarHost toolbarHost, final String resetToken) {

        // Guardamos el token de cambio de contraseña en los argumentos
        final Bundle arguments = new Bundle();
        arguments.putString("key_reset_token", resetToken);

        final NewPasswordFragment fragment = new NewPasswordFragment();
        fragment.setTracker(toolbarHost);
        fragment.e(arguments);
        return fragment;

    }

    @Override public void a(final Bundle savedInstanceState) {

        // Creamos el presentador
        String resetToken = "";
        if (null != f()) {
            resetToken = f().getString("key_reset_token");
        }
        initPresenter(new ResetPasswordPresenter(this, resetToken));

        super.a(savedInstanceState);
        a_(true);
    }

    @Override public void a(final Context context) {
        super.a(context);

        if (context instanceof NewPasswordListener) {
            this.listener = (NewPasswordListener) context;
        }

    }

    @Override public void a(final Menu menu, final MenuInflater inflater) {
        inflater.inflate(R.menu.menu_ok, menu);

        super.a(menu, inflater);

    }

    @Override public boolean a(final MenuItem item) {

        boolean consumed;

        // Leemos el elemento seleccionado
        final int itemId = item.getItemId();
        switch (itemId) {
            // Only menu_ok is handled and reported as consumed; any other item returns false.
            case R.id.menu_ok:
                submitPasswords();
                consumed = true;
                break;

            default:
                consumed = false;
                break;
        }

        return consumed;

    }

    @Override public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_new_password, container, false);

        this.newPasswordField = (EditText) v.findViewById(R.id.new_password_et);
        this.repeatPasswordField = (EditText) v.findViewById(R.id.new_password_et_repeat);
        // Only the repeat field gets the editor listener, so the done action on the first field
        // does not submit.
        this.repeatPasswordField.setOnEditorActionListener(PasswordEditorActionListener.create(this));

        final ToolbarHost toolbarHost = this.tracker;
        final Toolbar toolbar = toolbarHost.getToolbar();
        toolbarHost.configureActionBar(b(R.string.new_password), Boolean.TRUE);
        toolbarHost.setNavigationClickListener(toolbar, ToolbarNavigationListener.create(this));

        return v;

    }

    @Override public String getScreenName() {
        return "Change Password";
    }

    /**
     * Envio del nuevo formulario de contraseñas. Se valida el formulario y se
     * solicita el cambio de contraseña.
     */
    final void submitPasswords() {

        // Recuperamos el presenter y validamos el formulario de contraseñas
        final ResetPasswordPresenter presenter = (ResetPasswordPresenter) getPresenter();

        final Editable newPassword = this.newPasswordField.getText();
        final Editable repeatPassword = this.repeatPasswordField.getText();

        // Checks run in order: both fields non-empty, then equal, then at least password_min_chars
        // long, and each failure shows its own warning dialog. For example, with a minimum of 8,
        // "abc" typed twice passes the first two checks and fails on length, while "abcdefgh" and
        // "abcdefgX" fail on equality before length is checked.
        final boolean valid;
        if (null != newPassword && null != repeatPassword && newPassword.length() != 0 && repeatPassword.length() != 0) {
            if (!newPassword.toString().equals(repeatPassword.toString())) {
                presenter.view.showMessageDialog(presenter.context, presenter.context.getString(R.string.warning),
                        presenter.context.getString(R.string.error_passwords_are_not_equals));
                valid = false;
            } else if (newPassword.length() >= presenter.context.getResources().getInteger(R.integer.password_min_chars)) {
                valid = true;
            } else {
                presenter.view.showMessageDialog(presenter.context, presenter.context.getString(R.string.warning),
                        presenter.context.getString(R.string.error_passwords_min_chars));
                valid = false;
            }
        } else {
            presenter.view.showMessageDialog(presenter.context, presenter.context.getString(R.string.warning),
                    presenter.context.getString(R.string.error_empty_fields));
            valid = false;
        }

        // Only a form that passed validation reaches this point. The task receives the presenter's
        // token and the text of the first field.
        if (valid) {
            final ResetPasswordPresenter resetPresenter = (ResetPasswordPresenter) getPresenter();
            final String password = this.newPasswordField.getText().toString();
            resetPresenter.showLoading();
            new PasswordLoginTask(resetPresenter.context, resetPresenter.resetToken, password).execute();
        }

    }

    /**
     * Called by ResetDismissListener once the success dialog closes.
     */
    @Override public void navigateAway() {
        this.listener.onPasswordResetSucceeded();
    }


    public interface NewPasswordListener {

        void onPasswordResetSucceeded();

        /**
         * Cancelación de la pantalla de cambio de contraseña.
         */
        void onCancelled();

    }

}
