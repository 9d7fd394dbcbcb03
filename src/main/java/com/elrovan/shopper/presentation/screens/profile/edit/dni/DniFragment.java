/*
 * Edits the shopper's DNI. The entered text is trimmed and checked by Validators.isValidDni. When
 * it is valid, it is written onto the shared presenter's shopper and uploaded. Each failure case
 * ends in a toast instead of an upload, and showError writes the given message into the title
 * view.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.dni;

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

public final class DniFragment extends BaseProfileEditFragment implements DniInputs {

  @Override public final String getScreenName() {
    return "Profile / Edit / DNI";
  }

  private EditText dniField;
  private TextView titleView;

  public DniFragment() {}

  public static DniFragment newInstance(int position, Shopper shopper) {
    DniFragment dniFragment = new DniFragment();
    dniFragment.setArguments(newArguments(shopper, position));
    // Besides the arguments bundle, the shopper is also set directly on the instance's shopper
    // field.
    dniFragment.shopper = shopper;
    return dniFragment;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_edit_dni, container, false);
    dniField = (EditText) view.findViewById(R.id.profile_edit_et_dni);
    // The fragment itself handles editor actions from the keyboard.
    dniField.setOnEditorActionListener(this);
    titleView = (TextView) view.findViewById(R.id.profile_edit_tv_title_dni);
    return view;
  }

  /**
   * Keyboard actions take the same submit path as a button tap.
   */
  @Override public final void onFieldAction(View view) { onViewClicked(view); }

  @Override
  public final void onViewClicked(View view) {
    boolean showEmptyError = false;

    // Surrounding whitespace is removed, so "  12345678 " is validated as "12345678", and
    // all-blank text counts as empty.
    String dni = (dniField.getText() != null
        && dniField.getText().toString().trim().length() > 0) ? this.dniField.getText().toString().trim() : null;
    if (dni == null) {
      showEmptyError = true;
    } else if (!Validators.isValidDni(dni)) {
      // An invalid DNI gets its own short toast and no upload. The empty-fields toast is kept for
      // blank input.
      Toasts.showToast(getContext(), getString(R.string.error_dni_incorrect), Toast.LENGTH_SHORT);
    } else {
      // Falls back to the fragment's root view when called with a null view.
      Validators.hideKeyboard(getActivity(), view != null ? view : getView());

      ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();
      // The state is set only for a valid DNI, before showing progress and uploading.
      presenter.state = ProfileEditPresenter.EditState.CHANGING_DNI;
        if (dni != null) {
          presenter.showProgress();
          presenter.shopper.setDni(dni);
          presenter.uploadProfile(presenter.shopper);
        }
    }

    if (showEmptyError) {
      Toasts.showToast(getContext(), getString(R.string.error_empty_fields), Toast.LENGTH_SHORT);
    }
  }

  @Override public final void onProfileSaved() {
    callbacks.onReset();
  }

  @Override public final void showError(String message) {
    titleView.setText(message);
  }

  @Override public final EditText[] getInputs() {
    return new EditText[] { dniField };
  }
}
