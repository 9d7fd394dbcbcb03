/*
 * Edits the shopper's birthday. The field cannot be typed into, so a tap goes to
 * BirthdayClickListener and a date picker, and the chosen text is submitted through onViewClicked.
 * Submitting sets the shared presenter's state, converts the shown date to the stored format,
 * writes it onto the presenter's shopper and uploads it. A successful save is answered by
 * onProfileSaved, which resets through callbacks.
 */
package com.elrovan.shopper.presentation.screens.profile.edit.birthday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.elrovan.model.entities.Shopper;
import com.elrovan.shopper.R;
import com.elrovan.shopper.helpers.Toasts;
import com.elrovan.shopper.presentation.screens.profile.edit.BaseProfileEditFragment;
import com.elrovan.shopper.presentation.screens.profile.edit.ProfileEditPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class BirthdayFragment extends BaseProfileEditFragment implements BirthdayInputs {
  @Override public final String getScreenName() {
    return "Profile / Edit / Birthday";
  }

  /**
   * Package-private so BirthdayClickListener can read its text.
   */
  EditText birthdayField;

  public BirthdayFragment() {}

  public static BirthdayFragment newInstance(int position, Shopper shopper) {
    BirthdayFragment birthdayFragment = new BirthdayFragment();
    birthdayFragment.setArguments(newArguments(shopper, position));
    return birthdayFragment;
  }

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_profile_edit_birthdate, container, false);
    birthdayField = (EditText) view.findViewById(R.id.profile_edit_et_birthdate);
    // Not focusable, so no keyboard opens and the date can only be set through the click listener
    // below.
    birthdayField.setFocusable(false);
    birthdayField.setOnClickListener(BirthdayClickListener.create(this));
    return view;
  }

  @Override public final void onFieldAction(View view) {}

  @Override
  public final void onViewClicked(View view) {
    boolean showError = false;
    // Null when empty, which leads to the error toast instead of an upload.
    String birthdate = (birthdayField.getText() != null && birthdayField.getText().length() > 0)
        ? birthdayField.getText().toString() : null;
    try {
      ProfileEditPresenter presenter = (ProfileEditPresenter) getPresenter();
      // The state is set before the null check, so it changes even when the field is empty and
      // nothing is uploaded.
      presenter.state = ProfileEditPresenter.EditState.CHANGING_BIRTHDATE;
      if (birthdate != null) {
        presenter.showProgress();
        // The field shows "dd / MM / yyyy", the shopper stores "yyyy-MM-dd"
        birthdate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(
            new SimpleDateFormat("dd / MM / yyyy", Locale.getDefault()).parse(birthdate));
        // For example "25 / 12 / 1990" becomes "1990-12-25". Text not in the dd / MM / yyyy shape
        // throws ParseException before this point and skips the upload.
        presenter.shopper.setBirthday(birthdate);
        presenter.uploadProfile(presenter.shopper);
      } else {
        showError = true;
      }
    } catch (ParseException exc) {
      exc.printStackTrace();
      // An unparseable date shows the same empty-fields toast as an empty field.
      showError = true;
    }

    if (showError) {
      Toasts.showToast(getContext(), getString(R.string.error_empty_fields), Toast.LENGTH_LONG);
    }
  }

  @Override public final void onProfileSaved() {
    callbacks.onReset();
  }

  @Override public final void showError(String message) {}

  @Override public final EditText[] getInputs() {
    return new EditText[] { birthdayField };
  }
}
