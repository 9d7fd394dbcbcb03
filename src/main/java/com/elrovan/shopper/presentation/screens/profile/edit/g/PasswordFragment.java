/*
 * Changes the shopper's password using three fields: the current one, the new one and its repeat.
 * On submit the fields are checked in order: for emptiness, for a matching repeat, then for
 * minimum length. The first failure is shown as a short toast. Only when all checks pass does a
 * PasswordTask start with the old and new text, while the presenter shows progress. Unlike the
 * name and location screens, it is created without a shopper.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.g;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrovan.common.utils.Validators;
import com.elrovan.shoppers.tasks.password.PasswordTask;
import com.elrovan.shopper.R;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditView;

public final class PasswordFragment extends BaseProfileEditFragment implements ProfileEditView {
    private EditText oldPasswordField;
    private EditText newPasswordField;
    private EditText repeatPasswordField;

    public static PasswordFragment newInstance(int fragmentId) {
        final PasswordFragment fragment = new PasswordFragment();
        final Bundle arguments = newArguments(null, fragmentId);
        fragment.e(arguments);
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public final String getScreenName() {
        return "Profile / Edit / Password";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View fragmentView = inflater.inflate(R.layout.fragment_profile_edit_password, container, false);

        oldPasswordField = (EditText) fragmentView.findViewById(R.id.profile_edit_et_old_password);
        newPasswordField = (EditText) fragmentView.findViewById(R.id.profile_edit_et_new_password);
        repeatPasswordField = (EditText) fragmentView.findViewById(R.id.profile_edit_et_repeat_password);
        // Only the repeat field submits on its editor action; the first two fields do not.
        repeatPasswordField.setOnEditorActionListener(this);

        return fragmentView;
    }

    @Override
    public final void onFieldAction(View view) {
        onViewClicked(view);
    }

    @Override
    public final void onViewClicked(View view) {
        ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();

        // The checks run in this order, so with all fields blank only the empty-fields message
        // appears, even though the length check would also fail.
        if (ProfileEditPresenter.isAnyEmpty(oldPasswordField.getText(), newPasswordField.getText(), repeatPasswordField.getText())) {
            Toast.makeText(g(), b(R.string.error_empty_fields), Toast.LENGTH_SHORT).show();

        } else if (!ProfileEditPresenter.matches(newPasswordField.getText(), repeatPasswordField.getText())) {
            Toast.makeText(g(), b(R.string.error_passwords_are_not_equals), Toast.LENGTH_SHORT).show();

        } else if (!ProfileEditPresenter.isPasswordLongEnough(g(), newPasswordField.getText())) {
            Toast.makeText(g(), b(R.string.error_passwords_min_chars), Toast.LENGTH_SHORT).show();

        } else {
            // The keyboard is hidden only once every check passes; with a null view, q() is passed
            // instead.
            Validators.hideKeyboard(h(), view != null ? view : q());
            String oldPassword = oldPasswordField.getText().toString();
            String newPassword = newPasswordField.getText().toString();
            presenter.state = ProfileEditPresenter.EditState.CHANGING_PASSWORD;
            presenter.showProgress();
            new PasswordTask(presenter.context, oldPassword, newPassword).execute();
        }
    }

    @Override
    public final void onProfileSaved() {
        // A finished change returns control through the callbacks' onReset.
        callbacks.onReset();
    }

    @Override
    public final void showError(String message) {
    }
}
