/*
 * Phone edit screen: it reads one phone number, trims it and, when it is not blank, writes it into
 * the presenter's shopper and uploads it with the presenter in CHANGING_PHONE state. After the
 * profile is saved it asks the host callbacks to reset. Messages from the presenter replace the
 * title text.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.telf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovan.common.utils.Validators;
import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

/**
 * Fragment de edicion del telefono
 */
public final class TelfEditFragment extends BaseProfileEditFragment implements TelfEditView {

    private TextView phoneTitle;
    private EditText phoneInput;

    public static TelfEditFragment newInstance(int title, Shopper shopper) {
        TelfEditFragment f = new TelfEditFragment();
        Bundle arguments = newArguments(shopper, title);
        f.e(arguments);
        // The shopper is put into the arguments and also set directly on the field.
        f.shopper = shopper;
        return f;
    }

    @Override
    public final String getScreenName() {
        return "Profile / Edit / Telf";
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_profile_edit_telf, container, false);

        phoneTitle = (TextView) v.findViewById(R.id.profile_edit_tv_title_phone);
        phoneInput = (EditText) v.findViewById(R.id.profile_edit_et_telf);
        phoneInput.setOnEditorActionListener(this);

        return v;
    }

    @Override
    public final void onFieldAction(View view) {
        onViewClicked(view);
    }

    @Override
    public final void onViewClicked(View view) {
        // Comprobacion del dato introducido
        String phone = null;
        // The input is trimmed before the emptiness check, so spaces alone count as empty and "
        // 600  " is stored as "600".
        if(phoneInput.getText() != null &&
                phoneInput.getText().toString().trim().length() > 0)
        {
            phone = phoneInput.getText().toString().trim();
        }

        ProfileEditPresenter p = (ProfileEditPresenter) getPresenter();
        // The edit state is set even when the field is empty and nothing is uploaded.
        p.state = ProfileEditPresenter.EditState.CHANGING_PHONE;

        boolean emptyField = false;
        if(phone != null) {
            p.showLoading();
            p.shopper.setMobilePhone(phone);
            p.uploadProfile(p.shopper);
        } else {
            emptyField = true;
        }

        if(emptyField) {
            Toasts.showToast(g(), b(R.string.error_empty_fields), Toast.LENGTH_LONG);
        } else {
            // The keyboard is hidden only once an upload has started; a null view gets the
            // fallback.
            Validators.hideKeyboard(h(), view != null ? view : q());
        }
    }

    @Override
    public final void onProfileSaved() {
        callbacks.onReset();
    }

    @Override
    public final void showError(String title) {
        phoneTitle.setText(title);
    }

    @Override
    public final EditText[] getEditTexts() {
        // A single element, since this screen has one input.
        return new EditText[] {phoneInput};
    }
}
