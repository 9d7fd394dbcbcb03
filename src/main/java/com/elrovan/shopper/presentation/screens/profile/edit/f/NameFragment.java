/*
 * Edits the shopper's first and last name in two text fields. When both hold non-blank text, it
 * writes them into the presenter's shopper and uploads the profile. Pressing the editor action in
 * either field submits the same way as a click, and a finished save hands control back through the
 * reset callback.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.f;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

public final class NameFragment extends BaseProfileEditFragment implements NameView {
    private EditText firstNameField;
    private EditText lastNameField;

    public static NameFragment newInstance(int fragmentId, Shopper shopper) {
        final NameFragment fragment = new NameFragment();
        final Bundle arguments = newArguments(shopper, fragmentId);
        fragment.e(arguments);
        fragment.shopper = shopper;
        return fragment;
    }

    @Override
    public final void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public final String getScreenName() {
        return "Profile / Edit / Name";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View fragmentView = inflater.inflate(R.layout.fragment_profile_edit_firstname_lastname, container, false);

        firstNameField = (EditText) fragmentView.findViewById(R.id.profile_edit_et_firstname);
        // Both fields submit on their editor action, not only the last one, so a submit can start
        // while the second field is still blank.
        firstNameField.setOnEditorActionListener(this);

        lastNameField = (EditText) fragmentView.findViewById(R.id.profile_edit_et_lastname);
        lastNameField.setOnEditorActionListener(this);

        return fragmentView;
    }

    @Override
    public final EditText[] getEditTexts() {
        // The fields are returned in this order: first name, then last name.
        return new EditText[]{firstNameField, lastNameField};
    }

    @Override
    public final void onFieldAction(View view) {
        onViewClicked(view);
    }

    @Override
    public final void onViewClicked(View view) {
        String name = null;
        String last_name = null;

        // Values are trimmed, and text made only of spaces counts as missing: "  Ana " becomes
        // "Ana", while "   " leaves name null.
        if (firstNameField.getText() != null && firstNameField.getText().toString().trim().length() > 0) {
            name = firstNameField.getText().toString().trim();
        }

        if (lastNameField.getText() != null && lastNameField.getText().toString().trim().length() > 0) {
            last_name = lastNameField.getText().toString().trim();
        }

        ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();
        presenter.state = ProfileEditPresenter.EditState.SAVING;

        boolean empty;
        // Both names are required; if either is missing, nothing is written to the shopper and no
        // upload starts.
        if (name != null && last_name != null) {
            presenter.showProgress();
            presenter.shopper.setFirstName(name);
            presenter.shopper.setLastName(last_name);
            presenter.uploadProfile(presenter.shopper);
            empty = false;
        } else {
            empty = true;
        }

        if (empty) {
            Toasts.showToast(g(), b(R.string.error_empty_fields), Toast.LENGTH_LONG);
        } else {
            // The keyboard is hidden only after an upload starts, so after the empty-fields toast
            // it stays open. With a null view, q() is passed instead.
            Validators.hideKeyboard(h(), view != null ? view : q());
        }
    }

    @Override
    public final void onProfileSaved() {
        // Called once the presenter reports the profile saved; forwards to the callbacks' onReset.
        callbacks.onReset();
    }

    @Override
    public final void showError(String message) {
    }
}
